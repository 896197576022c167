package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Body of CommonUtils.defaultContent, a composable singleton nothing shows; it emits nothing. */
public final class DefaultContentBody implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable singleton bodies merged by kind; kind 3 (CommonUtils.alternateContent) emits nothing. */
public final class ContentBody implements Function2 {
    final byte kind;

    public ContentBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}

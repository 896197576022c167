package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dialog dismissal (kind 16 the language dialog, 17 the reset dialog): the shown flag goes false. */
public final class DismissAction implements Function0 {
    public final MutableStateHolder shown;
    public final byte kind;

    public DismissAction(MutableStateHolder shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        shown.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

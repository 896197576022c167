package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes of one screen state that R8 merged into one class: kind 24 clears the pending delete,
 * 25 opens and 26 closes the back-fill dialog, 29 closes the server editor.
 */
public final class StateToggleAction implements Function0 {
    public final MutableStateHolder state;
    public final byte kind;

    public StateToggleAction(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                state.setValue(null);
                break;
            case 25:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

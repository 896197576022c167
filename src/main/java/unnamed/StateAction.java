package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged click actions on a state holder, picked by kind. Kind 2 flips a boolean state (the
 * provider row's expanded state).
 */
public final class StateAction implements Function0 {
    public final MutableStateHolder state;
    public final byte kind;

    public StateAction(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

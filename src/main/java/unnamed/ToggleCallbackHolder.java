package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas that write a dialog-local state. Kind 18 takes the slider's float and
 * stores it as whole minutes; kinds 19 and 20 store the stop-after-song and fade-out switches.
 */
public final class ToggleCallbackHolder implements Function1 {
    public final byte kind;
    public final MutableStateHolder state;

    public ToggleCallbackHolder(ReadableState state, byte kind) {
        this.kind = kind;
        this.state = (MutableStateHolder) state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 18:
                this.state.setValue(Math.round(((Number) value).floatValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}

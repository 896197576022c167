package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click or back action that runs the callback it wraps; kind selects how the callback is called.
 * 0: the main scaffold's back handler (onBack). 1: the tablet rail's settings entry (the
 * scaffold's onSearch field). 3: the lyrics screen's back button (onBack). 6: a footer click that
 * runs a ClickCallback.
 */
public final class CallbackWrapper implements Function0 {
    public final byte kind;
    public final Object callback;

    public CallbackWrapper(Object callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every kind calls the wrapped callback with no arguments.
        ((Function0) this.callback).invoke();
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click lambdas that call a captured callback (R8 merged them; kind picks the body). */
public final class ClickThunk implements Function0 {
    public final Function0 callback;
    public final byte kind;

    public ClickThunk(Function0 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                // 10: play all of a list header, when the header was given a callback.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

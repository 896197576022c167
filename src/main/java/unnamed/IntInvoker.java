/*
 * Binds an int to a Function1 so the pair can be passed on as a no-argument callback; type is
 * stored but only read by the switch in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that passes its stored int to the callback and returns Unit.
 */
public final class IntInvoker implements Function0 {
    public final byte type;

    public final Function1 callback;

    public final int value;

    public IntInvoker(Function1 callback, int value, byte type) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All six branches do the same work: box value with Integer.valueOf and pass it to
        // callback. For example, value 3 with type 7 falls to default and still calls callback
        // with 3, so type never changes the outcome.
        switch (this.type) {
            case 0:
                int i = this.value;
                this.callback.invoke(Integer.valueOf(i));
                break;
            case 1:
                int i2 = this.value;
                this.callback.invoke(Integer.valueOf(i2));
                break;
            case 2:
                int i3 = this.value;
                this.callback.invoke(Integer.valueOf(i3));
                break;
            case 3:
                int i4 = this.value;
                this.callback.invoke(Integer.valueOf(i4));
                break;
            case 4:
                int i5 = this.value;
                this.callback.invoke(Integer.valueOf(i5));
                break;
            default:
                int i6 = this.value;
                this.callback.invoke(Integer.valueOf(i6));
                break;
        }
        // The callback's own return value is discarded; invoke always yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}

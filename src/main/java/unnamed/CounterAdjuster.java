/*
 * Adjusts one integer counter on a target chosen by kind. Kind 0 casts the target to ComposerImpl
 * and changes childrenComposing; any other kind casts it to ProgressCounter and changes depth. A
 * target whose type does not match its kind fails with ClassCastException on first use.
 */
package unnamed;

public final class CounterAdjuster {
    public final byte kind;
    public final Object target;

    public CounterAdjuster(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl) this.target).childrenComposing++;
                break;
            default:
                ((ProgressCounter) this.target).depth++;
                break;
        }
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl) this.target).childrenComposing--;
                break;
            default:
                ((ProgressCounter) this.target).depth--;
                break;
        }
    }
}

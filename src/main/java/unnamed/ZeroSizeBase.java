package unnamed;

public abstract class ZeroSizeBase extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixes the arity passed to Lambda at 0 for every subclass.
     */
    protected ZeroSizeBase() {
        super(0);
    }
}

package unnamed;

public abstract class ZeroSizeBase extends ArityBase implements FunctionType {
    /**
     * Fixes the arity passed to ArityBase at 0 for every subclass.
     */
    protected ZeroSizeBase() {
        super(0);
    }
}

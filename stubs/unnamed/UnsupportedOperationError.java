// Stand-in, written for this program, for the Compose code merged into SwitchInvoker in this build: the error its kind 16 throws, an unsupported operation (the argument is the kind of the lambda that threw it).
package unnamed;

public final class UnsupportedOperationError extends UnsupportedOperationException {
    public final int kind;

    public UnsupportedOperationError(int kind) {
        super("Not supported");
        this.kind = kind;
    }
}

// Stand-in for kotlinx.coroutines' CancellationException as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public class CancelCause extends java.util.concurrent.CancellationException {
    public CancelCause(String message) {
        super(message);
    }
}

// Stand-in for kotlin's Continuation as the copied flow code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface SuspendContext {
}

// Stand-in for kotlin's Continuation as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface ContinuationRef {
    TaskContext getContext();
}

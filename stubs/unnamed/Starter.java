// Stand-in for kotlinx.coroutines' startUndispatchedOrReturn, written for this program; only what CommonUtils calls.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Starter {
    private Starter() {
    }

    /** Runs the block at once in the caller's thread with the coroutine as receiver. */
    public static Object startUndispatched(ScopeCoroutine coroutine, boolean checkCancellation, Object receiver, Function2 block) {
        return block.invoke(receiver, coroutine.continuation);
    }
}

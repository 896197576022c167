// Stand-in for kotlin's CoroutineSingletons, written for this program; only what CommonUtils calls.
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED
}

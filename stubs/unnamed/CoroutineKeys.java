// Stand-in for Jetpack Compose's runtime, written for this program: the coroutine context key of MonotonicFrameClock.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeys {
    public static final CoroutineContext.Key MonotonicFrameClockKey = new CoroutineContext.Key() {
    };

    private CoroutineKeys() {
    }
}

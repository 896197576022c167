// Stand-in for Jetpack Compose's runtime, written for this program: MonotonicFrameClock, a coroutine context element.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface MonotonicFrameClock extends CoroutineContext.Element {
}

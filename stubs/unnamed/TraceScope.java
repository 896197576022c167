// Stand-in for Jetpack Compose's snapshot (androidx.compose.runtime.snapshots.Snapshot), written for
// this program: only what the copied runtime lambdas call. The stand-in runtime keeps no snapshots,
// so there is never a current one (see ShortUtil).
package unnamed;

import kotlin.jvm.functions.Function1;

public class TraceScope {
    public Function1 readObserver;

    /** The read observer of this snapshot, or null. */
    public Function1 capture() {
        return readObserver;
    }
}

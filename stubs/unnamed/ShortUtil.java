// Stand-in for Jetpack Compose's Snapshot companion (current-thread snapshot handling), written for
// this program: the stand-in runtime keeps no snapshots, so there is no current one and making one
// current changes nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ShortUtil {
    private ShortUtil() {
    }

    /** The snapshot current on this thread: none in the stand-in runtime. */
    public static TraceScope begin() {
        return null;
    }

    /** Makes the snapshot current without observing reads; returns the one that was current. */
    public static TraceScope tokenOf(TraceScope scope) {
        return null;
    }

    /** Restores the previous snapshot after tokenOf. */
    public static void finish(TraceScope scope, TraceScope previous, Function1 observer) {
    }
}

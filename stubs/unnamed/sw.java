// Stand-in, written for this program, for the Compose runtime class that R8 named sw in this build; only library code copied into SongMapper, which the program never reaches, uses it: SideEffect (runs the effect at once)
package unnamed;

import kotlin.jvm.functions.Function0;

public final class sw {
    /** kotlinx-coroutines' NO_VALUE marker, as BackgroundTask's SharingStarted copy (kind 9) reads it. */
    public static final Object o = new Object();

    private sw() {
    }

    public static void l(Function0 effect, ComposerImpl composer) {
        effect.invoke();
    }
}

// Stand-in, written for this program, for the Compose UI class that R8 named p45 in this build; only library code copied into SongMapper, which the program never reaches, uses it: boundsInRoot (the stand-in has no layout tree: an empty rect)
package unnamed;

public final class p45 {
    private p45() {
    }

    /** CoroutineContext.plus, as Room's transaction copy in BackgroundTask (kind 16) calls it. */
    public static kotlin.coroutines.CoroutineContext b0(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        return context.plus(other);
    }

    public static lr3 B(qx1 coordinates, boolean clipBounds) {
        return new lr3(0.0f, 0.0f, 0.0f, 0.0f);
    }
}

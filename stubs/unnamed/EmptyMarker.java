// Stand-in for Jetpack Compose's runtime/UI, written for this program: the type of the sentinel that
// rememberedValue returns for a slot that holds nothing yet.
package unnamed;

public final class EmptyMarker {
    /** Composer.Empty under the name some callers use (ComposerSentinels.EMPTY is this object). */
    public static final EmptyMarker EMPTY = new EmptyMarker();

    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

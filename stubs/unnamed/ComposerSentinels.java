// Stand-in for Jetpack Compose's runtime/UI, written for this program: Composer.Empty.
package unnamed;

public final class ComposerSentinels {
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;

    private ComposerSentinels() {
    }
}

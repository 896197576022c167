// Stand-in for Jetpack Compose's runtime, written for this program: Composer.Empty under the name some callers use.
package unnamed;

public final class EmptyValue {
    public static final EmptyMarker INSTANCE = ComposerSentinels.EMPTY;

    private EmptyValue() {
    }
}

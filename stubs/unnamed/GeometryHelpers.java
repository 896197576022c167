// Stand-in for Jetpack Compose's runtime helpers, written for this program: interleaveBits is
// Compose's updateChangedFlags (the changed-flags word a restart lambda passes on); the stand-in
// composer reads the flags as they come, like Checks.updateChangedFlags.
package unnamed;

public class GeometryHelpers {
    private GeometryHelpers() {
    }

    // The first commit also names this class as the base of DefaultStyle (the enum kind that
    // AppUtils2.getJsonKind accepts as a map key), which passes it a kind byte.
    protected GeometryHelpers(byte kind) {
    }

    /** media3's Assertions.checkState(expression): an IllegalStateException when it is false. */
    public static void checkStateCondition(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static int interleaveBits(int flags) {
        return flags;
    }
}

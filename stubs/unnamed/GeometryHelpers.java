// Stand-in for Jetpack Compose's runtime helpers, written for this program: interleaveBits is
// Compose's updateChangedFlags (the changed-flags word a restart lambda passes on); the stand-in
// composer reads the flags as they come, like Checks.updateChangedFlags.
package unnamed;

public final class GeometryHelpers {
    private GeometryHelpers() {
    }

    public static int interleaveBits(int flags) {
        return flags;
    }
}

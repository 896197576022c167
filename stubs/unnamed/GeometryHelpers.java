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

    public static int interleaveBits(int flags) {
        return flags;
    }
}

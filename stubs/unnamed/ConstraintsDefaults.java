// Stand-in for Jetpack Compose UI's default Constraints (0..unbounded in both axes), packed the way
// ConstraintOps packs them.
package unnamed;

public final class ConstraintsDefaults {
    public static final long initial = ConstraintOps.create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);

    private ConstraintsDefaults() {
    }
}

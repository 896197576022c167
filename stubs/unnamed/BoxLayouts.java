// Stand-in for Jetpack Compose's runtime/UI, written for this program: Box's measure policy.
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static MeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy("box", null, alignment);
    }

    public static MeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints, ComposerImpl composer, int changed) {
        return boxPolicy(alignment, propagateMinConstraints);
    }
}

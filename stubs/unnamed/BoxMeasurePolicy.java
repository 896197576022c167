// Stand-in for Jetpack Compose foundation's BoxMeasurePolicy, written for this program: Box's measure
// policy (a FrameLayout), as the library overview declares it.
package unnamed;

public final class BoxMeasurePolicy extends MeasurePolicy {
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        super("box", null, alignment);
        this.propagateMinConstraints = propagateMinConstraints;
    }
}

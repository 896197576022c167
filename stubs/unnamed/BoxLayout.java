// Stand-in for Jetpack Compose's foundation, written for this program: Box's measure policy under the name some callers use.
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxPolicy(alignment, propagateMinConstraints);
    }

    /** Box's measure policy as BoxMeasurePolicy, under the name the library overview uses. */
    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

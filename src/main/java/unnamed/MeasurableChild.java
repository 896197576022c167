// Stand-in for Jetpack Compose UI's Measurable, written for this program. It lives here rather than
// in stubs/ because measure() returns the copied layout code's placeable (SizedLayoutNode).
package unnamed;

public interface MeasurableChild {
    SizedLayoutNode measure(long constraints);
}

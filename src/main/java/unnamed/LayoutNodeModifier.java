// Stand-in for Jetpack Compose UI's LayoutModifierNode, written for this program. It lives here
// rather than in stubs/ because it names MeasurableChild.
package unnamed;

public interface LayoutNodeModifier {
    ConfigSource measure(MeasureScope scope, MeasurableChild measurable, long constraints);
}

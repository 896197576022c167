// Stand-in for material3's Slider, written for this program: a leaf whose View carries the value in
// its content description. Views have no drag here; the value comes from the caller's state.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SliderUtils {
    private SliderUtils() {
    }

    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, FloatBounds valueRange, int steps, Object colors, Object interactionSource, ComposerImpl composer, int changed, int defaults) {
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.TEXT, modifier);
        node.text = "";
        node.contentDescription = String.valueOf(value);
        LayoutNodes.endLeaf(composer);
    }
}

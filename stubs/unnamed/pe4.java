// Stand-in, written for this program, for the Compose library class that R8 named pe4 in this build: material3 Slider(value, onValueChange, modifier, enabled, valueRange, steps, colors, interactionSource).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class pe4 {
    private pe4() {
    }

    /** The stand-in runtime has no slider View: the slider takes its place in the layout only. */
    public static void a(float value, Function1 onValueChange, Modifier modifier, boolean enabled, x50 valueRange, int steps, yd4 colors, Object interactionSource, ComposerImpl composer, int changed, int defaults) {
        Components.Spacer(composer, modifier);
    }
}

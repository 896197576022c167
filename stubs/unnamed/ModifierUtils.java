// Stand-in for Jetpack Compose's runtime/UI, written for this program: materializeModifier, and the
// modifiers that Views can't express (clip, shadow, border, blur, graphics layer, semantics...),
// which are accepted and ignored.
package unnamed;

public final class ModifierUtils {
    /** Arrangement.Top, which Views follow by default. */
    public static final SpacedArrangement TOP_ARRANGEMENT = new SpacedArrangement(0f, false, null);

    private ModifierUtils() {
    }

    public static Modifier materializeModifier(ComposerImpl composer, Modifier modifier) {
        return modifier;
    }

    public static Modifier ignored(Modifier modifier, Object... arguments) {
        return modifier;
    }

    /** background(color): the packed Compose colour. */
    public static Modifier background(Modifier modifier, long color) {
        return modifier.then(new Modifier.Background(color));
    }
    /** Arrangement.Top as a vertical arrangement, under the name the lyrics screen uses. */
    public static final VerticalArrangement topArrangement = ComposeInternals.topArrangement;
    /** Arrangement.Center of a genre chip's column; Views stack the column's children from the top. */
    public static final SpacedArrangement verticalArrangement = new SpacedArrangement(0f, false, null);

    /** Dialog(onDismissRequest, properties, content): the content is composed in place, over the screen. */
    public static void dialog(kotlin.jvm.functions.Function0 onDismissRequest, Object properties, ComposableLambda content, ComposerImpl composer, int changed, int defaults) {
        composer.startReplaceGroup(-2023371311);
        content.invoke(composer, 6);
        composer.endReplaceGroup();
    }
    /** Arrangement.Top under the name some callers use. */
    public static final SpacedArrangement TOP = new SpacedArrangement(0f, false, null);

    /** Kotlin's require(n >= 0) of the collection builders. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** graphicsLayer with the callers' default-argument mask: accepted and ignored by Views. */
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationY, long shadowColor, Object shape, boolean clip, long ambientShadowColor, long spotShadowColor, int mask) {
        return modifier;
    }

    /** Arrangement.Start, Arrangement.Top and Arrangement.End under the names the sleep-timer rows use. */
    public static final SpacedArrangement rowArrangement = new SpacedArrangement(0f, false, null);
    public static final SpacedArrangement columnArrangement = TOP;
    public static final SpacedArrangement actionRowArrangement = new SpacedArrangement(0f, false, null);

    /** invalidateDraw/invalidateSemantics on a node: the Views redraw on their own. */
    public static void invalidate(Object node) {
    }

    /** Arrangement.Top and Arrangement.Start under the names the library overview uses. */
    public static final VerticalArrangement arrangementTop = ComposeInternals.topArrangement;
    public static final SpacedArrangement arrangementStart = new SpacedArrangement(0f, false, null);

    /** Canvas(modifier, onDraw): an empty View whose drawing is left to the draw modifier. */
    public static void canvas(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, ComposerImpl composer, int changed) {
        Components.Spacer(composer, DrawModifiers.drawBehind(modifier, onDraw));
    }
}

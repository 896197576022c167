// Stand-in for Jetpack Compose UI's Placeable.PlacementScope under the name the copied lazy-list
// lambdas use (ItemActionHandler); DrawingCanvas is the same scope under another name and extends
// this class. The stand-in runtime lays out Android Views, so placing only records the placeable's
// offset (x in the high 32 bits, y in the low 32 bits).
package unnamed;

import kotlin.jvm.functions.Function1;

public class PlacementContext {
    public boolean lookahead;
    public float density = 1.0f;

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    public static void placeAtOffset(PlacementContext scope, SizedLayoutNode placeable, long offset) {
        placeable.offset = offset;
    }

    public static void placeAt(PlacementContext scope, SizedLayoutNode placeable, int x, int y) {
        placeAtOffset(scope, placeable, ((long) x << 32) | (y & 4294967295L));
    }

    public static void placeRelativeAt(PlacementContext scope, SizedLayoutNode placeable, int x, int y) {
        placeAt(scope, placeable, x, y);
    }

    public static void placeWithLayerAt(PlacementContext scope, SizedLayoutNode placeable, int x, int y) {
        placeAt(scope, placeable, x, y);
    }

    /** placeWithLayer with Kotlin's default-argument mask. */
    public static void placeWithLayer(PlacementContext scope, SizedLayoutNode placeable, long offset, Function1 layerBlock, int mask) {
        placeAtOffset(scope, placeable, offset);
    }
}

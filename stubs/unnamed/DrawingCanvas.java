// Stand-in for Jetpack Compose UI's Placeable.PlacementScope, written for this program: the same
// scope as PlacementContext, under the names the other copied lambdas use.
package unnamed;

import kotlin.jvm.functions.Function1;

public class DrawingCanvas extends PlacementContext {
    public static void place(DrawingCanvas scope, SizedLayoutNode placeable, int x, int y) {
        placeAt(scope, placeable, x, y);
    }

    public static void placeRelative(DrawingCanvas scope, SizedLayoutNode placeable, int x, int y) {
        place(scope, placeable, x, y);
    }

    public static void placeWithLayer(DrawingCanvas scope, SizedLayoutNode placeable, int x, int y, Function1 layerBlock, int mask) {
        place(scope, placeable, x, y);
    }

    public static void placeRelativeWithLayer(DrawingCanvas scope, SizedLayoutNode placeable, int x, int y) {
        place(scope, placeable, x, y);
    }
}

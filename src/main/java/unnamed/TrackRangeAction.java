/*
 * Places one of the owner's two measured children on a DrawingCanvas. Mode 0 uses the second
 * placeable and its size, and any other mode uses the first. The child's width and height are
 * packed into one long and aligned within the given size by the owner's alignment policy, with
 * left-to-right direction fixed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TrackRangeAction extends FunctionBase implements Function1 {
    public final byte mode;
    public final DualLayoutNode owner;

    public TrackRangeAction(DualLayoutNode owner, byte mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        kotlin.Unit defaultValue = kotlin.Unit.INSTANCE;
        DualLayoutNode owner = this.owner;
        switch (mode) {
            case 0:
                DrawingCanvas drawingCanvas = (DrawingCanvas) obj;
                SizedLayoutNode placeableOrNull = owner.secondPlaceable;
                // Dereferences the placeable so that a child which was never measured fails here
                // with a NullPointerException.
                placeableOrNull.getClass();
                long size = owner.secondSize;
                long offset = placeableOrNull.resolvedWidth;
                // Packs the width into the high 32 bits and the height into the low 32. The mask
                // stops a negative height from sign-extending into the width bits; for example,
                // width 100 and height 50 give (100<<32)|50.
                DrawingCanvas.place(drawingCanvas, placeableOrNull, owner.layoutPolicy.alignment.align((offset << 32) | (placeableOrNull.resolvedHeight & 4294967295L), size, LayoutDir.Ltr));
                return defaultValue;
            default:
                DrawingCanvas drawingCanvas2 = (DrawingCanvas) obj;
                SizedLayoutNode placeableOrNull2 = owner.firstPlaceable;
                placeableOrNull2.getClass();
                long size2 = owner.firstSize;
                long offset2 = placeableOrNull2.resolvedWidth;
                DrawingCanvas.place(drawingCanvas2, placeableOrNull2, owner.layoutPolicy.alignment.align((offset2 << 32) | (placeableOrNull2.resolvedHeight & 4294967295L), size2, LayoutDir.Ltr));
                return defaultValue;
        }
    }
}

/*
 * One-argument callback whose behaviour depends on kind. Kind 0 runs a drawing block against the
 * first scope while it temporarily uses the argument scope's draw context. Any other kind records
 * a layer placement and then places a wrapped node with the placement's z-index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedInvoker extends Lambda
    implements Function1 {
  public final byte kind;
  public final Object arg0;
  public final Object arg1;

  /**
   * arg0 and arg1 are read according to kind: for 0 they are a ColorPainter and a block, otherwise
   * a SizedLayoutNode and a LayerPlacement.
   */
  public ScopedInvoker(Object arg0, Object arg1, byte kind) {
    super(1);
    this.kind = kind;
    this.arg0 = arg0;
    this.arg1 = arg1;
  }

  @Override
  public final Object invoke(Object obj) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Object arg0 = this.arg0;
    Object arg1 = this.arg1;
    switch (kind) {
      case 0:
        {
          // Draws the block into the first scope using the given scope's drawing state, then restores it.
          ColorPainter delegate = (ColorPainter) obj;
          ColorPainter first = (ColorPainter) arg0;
          AppContext savedRo = delegate.getDrawContext().getDensity();
          LayoutDirection savedSize = delegate.getDrawContext().getLayoutDirection();
          Canvas savedAxis = delegate.getDrawContext().getCanvas();
          long savedUnit = delegate.getDrawContext().getSize();
          GraphicsLayer db = (GraphicsLayer) delegate.getDrawContext().graphicsLayer;
          Function1 block = (Function1) arg1;
          // The first scope's own density, direction, canvas, size and layer are saved before they
          // are overwritten, so they can be restored after the block.
          AppContext ro2 = first.getDrawContext().getDensity();
          LayoutDirection sizeCopy = first.getDrawContext().getLayoutDirection();
          Canvas axisCopy = first.getDrawContext().getCanvas();
          long unitCopy = first.getDrawContext().getSize();
          GraphicsLayer dbCopy = (GraphicsLayer) first.getDrawContext().graphicsLayer;
          Flow flow = first.getDrawContext();
          flow.setDensity(savedRo);
          flow.setLayoutDirection(savedSize);
          flow.setCanvas(savedAxis);
          flow.setSize(savedUnit);
          flow.graphicsLayer = db;
          // save and restore around the block keep any transform or clip it applies from lasting
          // on the borrowed canvas.
          savedAxis.save();
          try {
            block.invoke(first);
          } finally {
            // Restoring in finally puts the first scope back even when the block throws.
            savedAxis.restore();
            Flow flowCopy = first.getDrawContext();
            flowCopy.setDensity(ro2);
            flowCopy.setLayoutDirection(sizeCopy);
            flowCopy.setCanvas(axisCopy);
            flowCopy.setSize(unitCopy);
            flowCopy.graphicsLayer = dbCopy;
          }
          return unit;
        }
      default:
        {
          DrawingCanvas layer = (DrawingCanvas) obj;
          LayerPlacement placeable = (LayerPlacement) arg1;
          SizedLayoutNode wrapper = (SizedLayoutNode) arg0;
          float zIndex = placeable.zIndex;
          // The placement is recorded before the node is placed.
          layer.recordPlacement(wrapper);
          wrapper.placeWithLayer(OffsetValue.combine(0L, wrapper.offset), zIndex, null);
          return unit;
        }
    }
  }
}

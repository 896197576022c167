/*
 * Layout node that measures one child, optionally fixing its width and height from two value
 * providers scaled by density. The node then takes the child's measured size.
 */
package unnamed;

public final class SizeConstrainedLayout extends BaseNode implements LayoutMeasurer {
   public float density;
   public ValueProvider minWidth;
   public ValueProvider maxWidth;

   @Override
   public final MeasureOutcome measure(MeasureHost host, MeasureInput input, long constraints) {
      ValueProvider provider = this.minWidth;
      int width;
      // A missing provider or a value of Integer.MAX_VALUE means no fixed width; otherwise the
      // value is multiplied by density and rounded, so 48 at density 2.5 gives 120.
      if (provider != null && ((Number)provider.getValue()).intValue() != Integer.MAX_VALUE) {
         width = Math.round(((Number)provider.getValue()).floatValue() * this.density);
      } else {
         width = Integer.MAX_VALUE;
      }

      provider = this.maxWidth;
      int height;
      // The provider in maxWidth supplies the height, under the same rule for a missing provider
      // or Integer.MAX_VALUE.
      if (provider != null && ((Number)provider.getValue()).intValue() != Integer.MAX_VALUE) {
         height = Math.round(((Number)provider.getValue()).floatValue() * this.density);
      } else {
         height = Integer.MAX_VALUE;
      }

      // a fixed size overrides both bounds, otherwise the incoming bounds are kept
      int minW = width != Integer.MAX_VALUE ? width : ConstraintBuilder.minWidth(constraints);
      int minH = height != Integer.MAX_VALUE ? height : ConstraintBuilder.minHeight(constraints);
      // A fixed value becomes both the minimum and the maximum; for example, width 120 with no
      // fixed height gives a width of exactly 120 and keeps the incoming height bounds.
      MeasuredItem item = input.measure(ConstraintFactory.of(minW, width == Integer.MAX_VALUE ? ConstraintBuilder.maxWidth(constraints) : width, minH, height == Integer.MAX_VALUE ? ConstraintBuilder.maxHeight(constraints) : height));
      int itemWidth = item.width;
      int itemHeight = item.height;
      Placer placer = new Placer(item, (byte)8);
      // Placement of the child is left to the Placer built above.
      return host.layout(itemWidth, itemHeight, EmptyEntries.INSTANCE, placer);
   }
}

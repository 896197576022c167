/*
 * A composable lambda that renders one of three controls from the same text, enabled flag and
 * Function0, chosen by variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class MessageContent implements Function2 {
   public final byte variant;
   public final String text;
   public final boolean enabled;
   public final Function0 style;

   public MessageContent(String text, boolean enabled, Function0 style, int i, byte variant) {
      this.variant = variant;
      this.text = text;
      this.enabled = enabled;
      this.style = style;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Function0 style = this.style;
      boolean enabled = this.enabled;
      String text = this.text;
      ComposerImpl composer = (ComposerImpl)p1;
      ((Integer)p2).getClass();
      // Variant 0 draws an action button, 1 a toggle item, and any other value a selectable label.
      switch(variant) {
      case 0:
         ComposeHelpers.renderActionButton(text, enabled, style, composer, GeometryHelpers.interleaveBits(385));
         return unit;
      case 1:
         MediaUtils2.toggleItem(text, enabled, style, composer, GeometryHelpers.interleaveBits(1));
         return unit;
      default:
         MediaUtils2.selectableLabel(text, enabled, style, composer, GeometryHelpers.interleaveBits(1));
         return unit;
      }
   }
}

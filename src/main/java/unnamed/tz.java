/*
 * Holds one MediaUtils2.colorSwatchPicker call's arguments and, when invoked with a composer,
 * repeats that call; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 9: MediaUtils2.colorSwatchPicker. */
public final class tz implements Function2 {
   public final byte kind;
   public final int a;
   public final int b;
   public final String c;
   public final Function1 d;

   public tz(byte kind, int selectedColor, int changed, String label, Function1 onSelect) {
      this.kind = kind;
      this.a = selectedColor;
      this.b = changed;
      this.c = label;
      this.d = onSelect;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // Reordered to label, selected colour, then onSelect, and the saved flags b get their lowest
      // bit set.
      MediaUtils2.colorSwatchPicker(c, a, d, (ComposerImpl)composer, Checks.updateChangedFlags(b | 1));
      return Unit.INSTANCE;
   }
}

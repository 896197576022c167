/*
 * Captures an onSelect callback and one colour, so that a click with no arguments reports that
 * colour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click handler, kind 4: hands the swatch's colour to onSelect (MediaUtils2.colorSwatchPicker). */
public final class qc2 implements Function0 {
   public final byte kind;
   public final Function1 a;
   public final int b;

   public qc2(Function1 onSelect, int color, byte kind) {
      this.kind = kind;
      this.a = onSelect;
      this.b = color;
   }

   @Override
   public final Object invoke() {
      // The int colour is boxed to an Integer for the Function1 call.
      a.invoke(b);
      return Unit.INSTANCE;
   }
}

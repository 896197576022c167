/*
 * Holds one MediaUtils2.sliderSetting call's arguments and, when invoked with a composer, repeats
 * that call on it; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of MediaUtils2.sliderSetting. */
public final class hb4 implements Function2 {
   public final String a;
   public final float b;
   public final x50 c;
   public final int d;
   public final String e;
   public final Function1 f;
   public final int g;

   public hb4(String title, float value, x50 range, int steps, String valueLabel, Function1 onValueChange, int changed) {
      this.a = title;
      this.b = value;
      this.c = range;
      this.d = steps;
      this.e = valueLabel;
      this.f = onValueChange;
      this.g = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // The fields go back in constructor order, and the saved changed flags, g, are passed with
      // their lowest bit set through Checks.updateChangedFlags.
      MediaUtils2.sliderSetting(a, b, c, d, e, f, (ComposerImpl)composer, Checks.updateChangedFlags(g | 1));
      return Unit.INSTANCE;
   }
}

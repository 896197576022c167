/*
 * Holds one MediaUtils2.optionCard call's arguments and, when invoked with a composer, repeats
 * that call; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of MediaUtils2.optionCard. */
public final class h00 implements Function2 {
   public final int a;
   public final Function0 b;
   public final String c;
   public final String d;
   public final boolean e;

   public h00(int changed, Function0 onClick, String title, String subtitle, boolean selected) {
      this.a = changed;
      this.b = onClick;
      this.c = title;
      this.d = subtitle;
      this.e = selected;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // Passed in optionCard's order, not the constructor's, and the saved flags get their lowest
      // bit set.
      MediaUtils2.optionCard(c, d, e, b, (ComposerImpl)composer, Checks.updateChangedFlags(a | 1));
      return Unit.INSTANCE;
   }
}

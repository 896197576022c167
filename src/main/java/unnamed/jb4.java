/*
 * Holds one MediaUtils2.navigationEntry call's arguments and, when invoked with a composer,
 * repeats that call; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of MediaUtils2.navigationEntry. */
public final class jb4 implements Function2 {
   public final int a;
   public final String b;
   public final String c;
   public final Function0 d;
   public final int e;

   public jb4(int iconRes, String title, String subtitle, Function0 onClick, int changed) {
      this.a = iconRes;
      this.b = title;
      this.c = subtitle;
      this.d = onClick;
      this.e = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // Arguments keep the constructor's order, and the saved flags e get their lowest bit set
      // first.
      MediaUtils2.navigationEntry(a, b, c, d, (ComposerImpl)composer, Checks.updateChangedFlags(e | 1));
      return Unit.INSTANCE;
   }
}

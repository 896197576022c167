/*
 * Holds one MediaUtils2.switchSetting call's arguments and, when invoked with a composer, repeats
 * that call; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 1: MediaUtils2.switchSetting. */
public final class p92 implements Function2 {
   public final byte kind;
   public final String a;
   public final String b;
   public final boolean c;
   public final Function1 d;
   public final int e;

   public p92(String title, String subtitle, boolean checked, Function1 onCheckedChange, int changed, byte kind) {
      this.kind = kind;
      this.a = title;
      this.b = subtitle;
      this.c = checked;
      this.d = onCheckedChange;
      this.e = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // switchSetting takes the flags (lowest bit set) and the callback first, then the composer,
      // then title, subtitle and checked.
      MediaUtils2.switchSetting(Checks.updateChangedFlags(e | 1), d, (ComposerImpl)composer, a, b, c);
      return Unit.INSTANCE;
   }
}

/*
 * Holds the text, flag, click callback and changed flags of one call and, when invoked with a
 * composer, repeats it; kind chooses whether toggleItem or selectableLabel gets called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart blocks: kind 1 of MediaUtils2.toggleItem, kind 2 of MediaUtils2.selectableLabel. */
public final class n92 implements Function2 {
   public final byte kind;
   public final String a;
   public final boolean b;
   public final Function0 c;
   public final int d;

   public n92(String text, boolean flag, Function0 onClick, int changed, byte kind) {
      this.kind = kind;
      this.a = text;
      this.b = flag;
      this.c = onClick;
      this.d = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // Computed once for both branches: the saved flags with the lowest bit set.
      int flags = Checks.updateChangedFlags(d | 1);
      switch (kind) {
         case 1:
            MediaUtils2.toggleItem(a, b, c, (ComposerImpl)composer, flags);
            break;
         // Any kind other than 1 falls here, not only 2.
         default:
            MediaUtils2.selectableLabel(a, b, c, (ComposerImpl)composer, flags);
      }

      return Unit.INSTANCE;
   }
}

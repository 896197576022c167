/*
 * Holds one MediaUtils2.screenHeader call's title, back callback and flags and, when invoked with
 * a composer, repeats that call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 2: MediaUtils2.screenHeader. */
public final class y30 implements Function2 {
   public final byte kind;
   public final String a;
   public final Function0 b;
   public final int c;

   public y30(String title, Function0 onBack, int changed, byte kind) {
      this.kind = kind;
      this.a = title;
      this.b = onBack;
      this.c = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // screenHeader takes the flags (lowest bit set), onBack and the composer before the title.
      MediaUtils2.screenHeader(Checks.updateChangedFlags(c | 1), b, (ComposerImpl)composer, a);
      return Unit.INSTANCE;
   }
}

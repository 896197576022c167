/*
 * Holds one MediaUtils2.settingsGroup call's title, content and flags and, when invoked with a
 * composer, repeats that call; the second invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 3: MediaUtils2.settingsGroup. */
public final class t82 implements Function2 {
   public final byte kind;
   public final String a;
   public final ComposableLambda b;
   public final int c;

   public t82(String title, ComposableLambda content, int changed, byte kind) {
      this.kind = kind;
      this.a = title;
      this.b = content;
      this.c = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // The saved flags c are passed with their lowest bit set.
      MediaUtils2.settingsGroup(a, b, (ComposerImpl)composer, Checks.updateChangedFlags(c | 1));
      return Unit.INSTANCE;
   }
}

/*
 * Calls MediaUtils2.pluginDetails again with the stored row and change flags on whatever composer
 * it is handed, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 1: MediaUtils2.pluginDetails. */
public final class z74 implements Function2 {
   public final byte kind;
   public final PluginRow a;
   public final int b;

   public z74(PluginRow plugin, int changed, byte kind) {
      this.kind = kind;
      this.a = plugin;
      this.b = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      // Bit 0 of the saved flags is set before Checks.updateChangedFlags; the second argument is
      // never read.
      MediaUtils2.pluginDetails(a, (ComposerImpl)composer, Checks.updateChangedFlags(b | 1));
      return Unit.INSTANCE;
   }
}

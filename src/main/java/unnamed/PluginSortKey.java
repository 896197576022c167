package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of the plugin list (BackgroundTask2 kind 14): kind 10 puts plugins without a problem
 * first, kind 11 then orders by name, ignoring case.
 */
public final class PluginSortKey implements Function1 {
   public final byte kind;

   public PluginSortKey(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      PluginEntry entry = (PluginEntry) value;
      switch (kind) {
         case 10:
            return entry.problem != null;
         default:
            return entry.manifest.name.toLowerCase(Locale.ROOT);
      }
   }
}

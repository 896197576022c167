package unnamed;

import java.util.List;

/**
 * One row of the plugins screen, built by BackgroundTask2 kind 14 from a plugin's manifest: id,
 * display name, version, the supported capabilities joined with ", ", the status message and its
 * arguments, and whether the plugin has no problem.
 */
public final class PluginRow {
   public final String a;
   public final String b;
   public final String c;
   public final String d;
   public final int e;
   public final List f;
   public final boolean g;

   public PluginRow(String id, String name, String version, String capabilities, int messageRes, List messageArgs, boolean ok) {
      this.a = id;
      this.b = name;
      this.c = version;
      this.d = capabilities;
      this.e = messageRes;
      this.f = messageArgs;
      this.g = ok;
   }
}

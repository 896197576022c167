package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/** The host side of the plugin check: the app's version and the source of the manifest texts. */
public final class PluginHost {
   /** Placeholder manifest of a plugin whose manifest cannot be read; its row shows the problem. */
   public static final PluginManifest MALFORMED = new PluginManifest(0, "", "", "", "", "", Collections.emptyList(), Collections.emptyList(),
           "", "", 8000, "", "");

   public final String hostVersion;
   public final Function0 manifestTexts;

   public PluginHost(String hostVersion, Function0 manifestTexts) {
      this.hostVersion = hostVersion;
      this.manifestTexts = manifestTexts;
   }
}

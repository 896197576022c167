package unnamed;

/** A plugin's manifest with the first problem found in it, or null when it has none. */
public final class PluginEntry {
   public final PluginManifest manifest;
   public final PluginProblem problem;

   public PluginEntry(PluginManifest manifest, PluginProblem problem) {
      this.manifest = manifest;
      this.problem = problem;
   }
}

package unnamed;

/** The app is older than the manifest's minHostVersion. */
public final class HostTooOldProblem extends PluginProblem {
   public final String requiredVersion;

   public HostTooOldProblem(String requiredVersion) {
      this.requiredVersion = requiredVersion;
   }
}

package unnamed;

/** The manifest's protocol version is not the supported one (2). */
public final class ProtocolProblem extends PluginProblem {
   public final int version;

   public ProtocolProblem(int version) {
      this.version = version;
   }
}

package unnamed;

/** The manifest has a blank id. */
public final class MissingIdProblem extends PluginProblem {
   public static final MissingIdProblem INSTANCE = new MissingIdProblem();

   private MissingIdProblem() {
   }
}

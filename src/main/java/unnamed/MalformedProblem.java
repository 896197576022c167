package unnamed;

/** The manifest is no JSON object. */
public final class MalformedProblem extends PluginProblem {
   public static final MalformedProblem INSTANCE = new MalformedProblem();

   private MalformedProblem() {
   }
}

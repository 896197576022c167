package unnamed;

/** The id does not match PluginValidation.ID_PATTERN. */
public final class MalformedIdProblem extends PluginProblem {
   public static final MalformedIdProblem INSTANCE = new MalformedIdProblem();

   private MalformedIdProblem() {
   }
}

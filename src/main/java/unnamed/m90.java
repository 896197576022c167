package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The bodies, kinds 0 and 1, of MediaUtils2.primaryContent and secondaryContent, two singleton
 * composable lambdas that nothing in the app calls; their content is not known, so both emit
 * nothing.
 */
public final class m90 implements Function2 {
   public final byte kind;

   public m90(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

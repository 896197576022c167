/*
 * Function2 that renders one MusicStyles.OptionCard from the captured session key, label, both
 * flags and policy, using the composer passed to invoke. The Integer argument is read but not
 * used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReleaseJob implements Function2 {
   public final String sessionKey;
   public final String label;
   public final boolean force;
   public final boolean flag;
   public final Function0 policy;

   /**
    * The flags argument is not stored; invoke always passes interleaveBits(55).
    */
   public ReleaseJob(String sessionKey, String label, boolean force, boolean flag, Function0 policy, int flags) {
      this.sessionKey = sessionKey;
      this.label = label;
      this.force = force;
      this.flag = flag;
      this.policy = policy;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      ComposerImpl composer = (ComposerImpl) o;
      ((Integer) o1).intValue();
      int changed = GeometryHelpers.interleaveBits(55);
      MusicStyles.OptionCard(this.sessionKey, this.label, this.force, this.flag, this.policy, composer, changed);
      return Unit.INSTANCE;
   }
}

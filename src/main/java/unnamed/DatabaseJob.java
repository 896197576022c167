/*
 * Function2 that makes one ComposeHelpers.renderChoice call with the session key, label, force
 * flag, start, end and timeout values and policy captured at construction. invoke casts its first
 * argument to ComposerImpl and reads the Integer but does not use it. The change flags passed on
 * come from the stored flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatabaseJob implements Function2 {
   public final String sessionKey;
   public final String label;
   public final boolean force;
   public final long startMillis;
   public final long endMillis;
   public final long timeoutMillis;
   public final Function0 policy;
   public final byte flags;

   public DatabaseJob(String sessionKey, String label, boolean force, long startMillis, long endMillis, long timeoutMillis, Function0 policy, int flags) {
      this.sessionKey = sessionKey;
      this.label = label;
      this.force = force;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.timeoutMillis = timeoutMillis;
      this.policy = policy;
      // Narrowed to a byte, so only the low 8 bits of the argument are kept.
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      ComposerImpl composer = (ComposerImpl) o;
      ((Integer) o1).intValue();
      // The low bit is forced on before interleaveBits, so stored flags of 0 give
      // interleaveBits(1).
      int changed = GeometryHelpers.interleaveBits(this.flags | 1);
      ComposeHelpers.renderChoice(this.sessionKey, this.label, this.force, this.startMillis, this.endMillis, this.timeoutMillis, this.policy, composer, changed);
      return Unit.INSTANCE;
   }
}

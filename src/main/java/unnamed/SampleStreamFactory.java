/*
 * Builds a SampleStreamTask on the stored source, with flag 0 when mode is 0 and flag 1 for any
 * other mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SampleStreamFactory implements Function1 {
   public final byte mode;
   public final SampleSource source;

   public SampleStreamFactory(SampleSource source, byte mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.mode;
      SampleSource source = this.source;
      // The argument must be a ResponseScope or the cast throws; it is not passed to the task.
      ResponseScope scope = (ResponseScope)arg;
      switch(mode) {
      case 0:
         return new SampleStreamTask(source, (byte)0);
      default:
         return new SampleStreamTask(source, (byte)1);
      }
   }
}

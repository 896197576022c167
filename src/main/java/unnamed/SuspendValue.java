/*
 * Emits one stored value to a collector. If the collector suspends, the suspension marker is
 * passed up; otherwise Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendValue implements RemoteSource {
   public final Object value;

   public SuspendValue(Object value) {
      this.value = value;
   }

   @Override
   public Object collect(Transform collector, Continuation continuation) {
      Object result = collector.apply(this.value, continuation);
      return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

/*
 * Calls the callback with the stored boolean or its negation and returns Unit. Mode 1 passes value
 * as it is, while mode 0 and any other mode pass !value, so value true in mode 0 sends false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackTask implements Function0 {
   public final byte mode;
   public final Function1 callback;
   public final boolean value;

   public ValueCallbackTask(Function1 callback, boolean value, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Unit result = Unit.INSTANCE;
      boolean value = this.value;
      Function1 callback = this.callback;
      // Only mode 1 forwards the value unchanged; the default branch behaves exactly like mode 0.
      switch (mode) {
         case 0: {
            callback.invoke(!value);
            return result;
         }
         case 1: {
            callback.invoke(value);
            return result;
         }
         default: {
            callback.invoke(!value);
            return result;
         }
      }
   }
}

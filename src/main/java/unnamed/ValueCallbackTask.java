package unnamed;

public final class ValueCallbackTask implements Supplier {
   public final byte mode;
   public final DaoQuery callback;
   public final boolean value;

   public ValueCallbackTask(DaoQuery callback, boolean value, byte mode) {
      this.mode = mode;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object run() {
      byte mode = this.mode;
      Unit result = Unit.INSTANCE;
      boolean value = this.value;
      DaoQuery callback = this.callback;
      // Mode 1 passes value as given; mode 0 and every other value pass its negation.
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

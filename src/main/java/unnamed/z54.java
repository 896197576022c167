package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Close callbacks of the settings pages, kinds 21 to 29: each sets the hub's page state back to
 * SettingsPage.Hub.
 */
public final class z54 implements Function0 {
   public final byte kind;
   public final MutableStateHolder a;

   public z54(MutableStateHolder page, byte kind) {
      this.kind = kind;
      this.a = page;
   }

   @Override
   public final Object invoke() {
      a.setValue(SettingsPage.Hub);
      return Unit.INSTANCE;
   }
}

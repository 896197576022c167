/*
 * One-argument callback whose kind picks the action: kind 0 shows the dialog and returns a
 * disposer for it, and any other kind dismisses the dialog through its controller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DialogCallback implements Function1 {
   public final byte kind;
   public final AppDialog dialog;

   public DialogCallback(AppDialog dialog, byte kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0:
            this.dialog.show();
            return new DialogDisposer(this.dialog, (byte)1);
         default:
            this.dialog.controller.dismiss();
            return UnitResult.INSTANCE;
      }
   }
}

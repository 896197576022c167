package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks: kinds 0 and 1 of MediaUtils2.settingsHub (sub-page and hub path), kind 2 of
 * MediaUtils2.infoRow.
 */
public final class db4 implements Function2 {
   public final byte kind;
   public final Object a;
   public final Object b;
   public final Object c;
   public final Object d;
   public final int e;

   public db4(Function0 onBack, Function0 onOpenItem, SettingsPage initialPage, SettingsModel model, int changed, byte kind) {
      this.kind = kind;
      this.a = onBack;
      this.b = onOpenItem;
      this.c = initialPage;
      this.d = model;
      this.e = changed;
   }

   public db4(String title, String subtitle, String value, Function0 onClick, int changed) {
      this.kind = 2;
      this.a = title;
      this.b = subtitle;
      this.c = value;
      this.d = onClick;
      this.e = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      int flags = Checks.updateChangedFlags(e | 1);
      switch (kind) {
         case 0:
         case 1:
            MediaUtils2.settingsHub((Function0)a, (Function0)b, (SettingsPage)c, (SettingsModel)d, (ComposerImpl)composer, flags);
            break;
         default:
            MediaUtils2.infoRow((String)a, (String)b, (String)c, (Function0)d, (ComposerImpl)composer, flags);
      }

      return Unit.INSTANCE;
   }
}

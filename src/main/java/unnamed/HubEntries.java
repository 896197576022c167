package unnamed;

import kotlin.jvm.functions.Function0;

/** The settings hub's entries: one navigation entry that opens a page through SettingSetter. */
final class HubEntries {
   private HubEntries() {
   }

   /** Opens page (a SettingSetter index, 2 to 12) in the hub's page state. */
   static void entry(MutableStateHolder currentPage, SettingsPage page, int setterIndex, int iconRes, String subtitle, ComposerImpl composer) {
      Object onClick = composer.rememberedValue();
      if (onClick == ComposerSentinels.EMPTY) {
         onClick = new SettingSetter(currentPage, (byte) setterIndex);
         composer.updateRememberedValue(onClick);
      }

      MediaUtils2.navigationEntry(iconRes, SettingsPages.title(page, composer), subtitle, (Function0)onClick, composer, 0);
   }
}

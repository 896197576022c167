/*
 * Emits one group of HubEntries.entry rows, each handed the shared page state, a target
 * SettingsPage, a number, an icon and a subtitle; kind 6 gives four rows, and any other kind gives
 * five.
 */
package unnamed;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Settings hub sections on the page state: kind 6 the library and extension pages (local music,
 * downloads, plugins, AI), kind 7 the footer pages (appearance, desktop lyric, permission,
 * diagnostic log, about).
 */
public final class r1 implements Function2 {
   public final byte kind;
   /**
    * The current-page state shared by every entry this block emits.
    */
   public final MutableStateHolder a;

   public r1(MutableStateHolder currentPage, byte kind) {
      this.kind = kind;
      this.a = currentPage;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      // shouldExecute gets the lowest changed bit and whether the two low bits differ from 2; when
      // it answers false, the whole group is skipped and nothing is emitted.
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }

      switch (kind) {
         case 6:
            // Only this entry has a subtitle, read from a string resource through the composer;
            // the others pass an empty string.
            HubEntries.entry(a, SettingsPage.LocalMusic, 2, R.drawable.ic_library, ResourceStrings.stringResource(R.string.local_scan_tip, composer), composer);
            HubEntries.entry(a, SettingsPage.Downloads, 3, R.drawable.ic_nav_folder, "", composer);
            HubEntries.entry(a, SettingsPage.Plugin, 11, R.drawable.ic_more, "", composer);
            HubEntries.entry(a, SettingsPage.Ai, 12, R.drawable.ic_more, "", composer);
            break;
         default:
            HubEntries.entry(a, SettingsPage.Appearance, 9, R.drawable.ic_grid, "", composer);
            HubEntries.entry(a, SettingsPage.DesktopLyric, 10, R.drawable.ic_notif_lyric_on, "", composer);
            HubEntries.entry(a, SettingsPage.Permission, 6, R.drawable.ic_settings, "", composer);
            HubEntries.entry(a, SettingsPage.DiagnosticLog, 7, R.drawable.ic_list, "", composer);
            HubEntries.entry(a, SettingsPage.About, 8, R.drawable.ic_more, "", composer);
      }

      return Unit.INSTANCE;
   }
}

package unnamed;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Settings hub section, kind 0: remote music, which leaves the settings through onOpenItem, and
 * the backup page.
 */
public final class fb4 implements Function2 {
   public final byte kind;
   public final Function0 a;
   public final MutableStateHolder b;

   public fb4(Function0 onOpenItem, MutableStateHolder currentPage, byte kind) {
      this.kind = kind;
      this.a = onOpenItem;
      this.b = currentPage;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         MediaUtils2.navigationEntry(R.drawable.ic_playlist, ResourceStrings.stringResource(R.string.RemoteMusic, composer), ResourceStrings.stringResource(R.string.RemoteMusicSubtitle, composer), a, composer, 0);
         HubEntries.entry(b, SettingsPage.Backup, 5, R.drawable.ic_nav_folder, "", composer);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

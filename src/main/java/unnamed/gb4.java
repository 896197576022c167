package unnamed;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Settings hub section, kind 0: the general page, with the hub state (the cache limit in
 * megabytes) under it.
 */
public final class gb4 implements Function2 {
   public final byte kind;
   public final MutableStateHolder a;
   public final ReadableState b;

   public gb4(MutableStateHolder currentPage, ReadableState hubState, byte kind) {
      this.kind = kind;
      this.a = currentPage;
      this.b = hubState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         String cacheSize = ResourceStrings.stringResource(R.string.CacheSize, composer) + " " + b.getValue() + " MB";
         HubEntries.entry(a, SettingsPage.General, 4, R.drawable.ic_settings, cacheSize, composer);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

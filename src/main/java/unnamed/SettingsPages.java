/*
 * Maps each SettingsPage to its title and composes the pages that share one frame. Each public
 * entry point passes a fixed kind to page, which opens a scrolling column, draws the header with
 * the page title and the close action, then branches on kind to add that page's body. General
 * skips page and goes straight to CommonUtils.GeneralSettingsScreen. page registers a Restart
 * holding its arguments, so a recomposition reruns page with the same page, model and kind.
 * Objects a body must keep across recompositions are held in the composer's remembered values.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import android.content.Context;

import com.cybenor.music.kt.CybeNorApplication;
import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The pages of the settings overlay that MediaUtils2.settingsHub shows, plus its back handling.
 * General is CommonUtils.GeneralSettingsScreen and Plugin is MediaUtils2.pluginsScreen; each other
 * page is a scrolling column with its header (title and back control) and what its model offers.
 */
public final class SettingsPages {
   private SettingsPages() {
   }

   /** The page's title. */
   public static final String title(SettingsPage page, ComposerImpl composer) {
      // The default branch is reached only by DesktopLyric, the one enum value not listed, so any
      // new SettingsPage value would also get the desktop-lyric title.
      switch (page) {
         case Hub:
            return ResourceStrings.stringResource(R.string.Settings, composer);
         case General:
            return ResourceStrings.stringResource(R.string.GeneralSettings, composer);
         case Plugin:
            return ResourceStrings.stringResource(R.string.Plugins, composer);
         case Ai:
            return ResourceStrings.stringResource(R.string.ai_provider, composer);
         case LocalMusic:
            return ResourceStrings.stringResource(R.string.settings_local_music, composer);
         case Downloads:
            return ResourceStrings.stringResource(R.string.settings_downloads, composer);
         case Backup:
            return ResourceStrings.stringResource(R.string.settings_backup, composer);
         case Permission:
            return ResourceStrings.stringResource(R.string.settings_permission, composer);
         case DiagnosticLog:
            return ResourceStrings.stringResource(R.string.settings_diagnostic_log, composer);
         case About:
            return ResourceStrings.stringResource(R.string.settings_about, composer);
         case Appearance:
            return ResourceStrings.stringResource(R.string.settings_appearance, composer);
         default:
            return ResourceStrings.stringResource(R.string.settings_desktop_lyric, composer);
      }
   }

   /** While a page is shown, the system back returns to the hub through onBackToHub. */
   public static final void backBar(boolean onSubPage, Function0 onBackToHub, ComposerImpl composer, int changed) {
      // With onSubPage false the handler is not enabled, so back is not routed to onBackToHub on
      // the hub itself.
      BackHandling.BackHandler(onSubPage, onBackToHub, composer, changed);
   }

   public static final void localMusic(Function0 onClose, SettingsModel model, ComposerImpl composer, int changed) {
      // The kind chooses the body in page; the SettingsPage value only chooses the title and the
      // restart group key.
      page(SettingsPage.LocalMusic, onClose, model, composer, changed, (byte) 0);
   }

   public static final void downloads(Function0 onClose, SettingsModel model, ComposerImpl composer, int changed) {
      // Kind 1 casts model to SettingsModel inside page, so this entry point needs a SettingsModel
      // and not just any object.
      page(SettingsPage.Downloads, onClose, model, composer, changed, (byte) 1);
   }

   public static final void general(Function0 onClose, SettingsModel model, ComposerImpl composer, int changed) {
      // changed & 0x7e keeps bits 1 to 6 of the caller's flags and drops bit 0; for example 0x83
      // becomes 0x02.
      CommonUtils.GeneralSettingsScreen(onClose, model, composer, changed & 0x7e);
   }

   public static final void backup(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      // model goes on to SettingsPageBodies.backup, which uses it as the FileImporter when it is
      // not null and otherwise looks one up from the current view-model owner.
      page(SettingsPage.Backup, onClose, model, composer, changed, (byte) 6);
   }

   public static final void permission(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      // Among the kinds page handles, only 1 and 6 read model; the others ignore it.
      page(SettingsPage.Permission, onClose, model, composer, changed, (byte) 7);
   }

   public static final void diagnosticLog(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      page(SettingsPage.DiagnosticLog, onClose, model, composer, changed, (byte) 8);
   }

   public static final void about(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      page(SettingsPage.About, onClose, model, composer, changed, (byte) 5);
   }

   public static final void appearance(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      page(SettingsPage.Appearance, onClose, model, composer, changed, (byte) 4);
   }

   public static final void desktopLyric(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      page(SettingsPage.DesktopLyric, onClose, model, composer, changed, (byte) 3);
   }

   public static final void ai(Function0 onClose, Object model, ComposerImpl composer, int changed) {
      page(SettingsPage.Ai, onClose, model, composer, changed, (byte) 9);
   }

   /**
    * One page: kind 0 adds the local-music page (LocalMusicPage), kind 1 the cache limit (MB) of the settings model,
    * kind 2 only the header,
    * kind 3 the desktop lyric's switch, kind 4 the discover page's background modes (the current
    * one selected; a tap stores another), kind 5 the button to the project page (LambdaBlock case 1),
    * kinds 6 to 9 the backup, permission, diagnostic-log and AI pages (SettingsPageBodies).
    */
   static final void page(SettingsPage page, Function0 onClose, Object model, ComposerImpl composer, int changed, byte kind) {
      // The key adds the ordinal, so Hub would get -1293017370 and Ai, ordinal 11, -1293017359,
      // giving each page its own restart group.
      composer.startRestartGroup(-1293017370 + page.ordinal());
      // The composer compares onClose with its previous instance: 4 is ORed onto the caller's
      // flags if it changed, else 2.
      int dirty = changed | (composer.changedInstance(onClose) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, true)) {
         ThemeColors colors = (ThemeColors)composer.consume(ThemeLocals.localColors);
         long secondaryColor = MediaUtils2.toShiftedLong(colors.d);
         Modifier columnModifier = Paddings.symmetric(LayoutHelpers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0F), LayoutHelpers.rememberScrollState(composer), false, 14), 20.0F, 0.0F);
         // Opens the column that the header and the body go into; endGroup(true) at the end of
         // this branch closes it.
         LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), columnModifier);
         MediaUtils2.screenHeader(48, onClose, composer, title(page, composer));
         switch (kind) {
            case 0:
               composer.startReplaceGroup(-1786127114);
               LocalMusicPage.Content(colors, composer);
               composer.endGroup(false);
               break;
            case 1: {
               composer.startReplaceGroup(-1786124337);
               // Collected as state so that a setCacheSizeMb call redraws the value; with the
               // default 500 the second text reads "500 MB".
               ReadableState cacheSize = StateCollect.collectAsState(((SettingsModel)model).cacheSizeMb, composer, 0);
               long textColor = MediaUtils2.toShiftedLong(colors.c);
               TextComposable.Text(ResourceStrings.stringResource(R.string.CacheSize, composer), null, textColor, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
               TextComposable.Text(cacheSize.getValue() + " MB", null, secondaryColor, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
               // The download speed limit and the number of parallel downloads.
               androidx.lifecycle.ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
               Flows.collect(onClose, (VideoSource)ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(VideoSource.class), owner, null, ModelLookup.defaultExtrasOf(owner), composer), composer, 0);
               composer.endGroup(false);
               break;
            }
            case 3: {
               // The desktop lyric's switch: BranchingTask kind 22 turns it off, or on once the app
               // may draw over other apps.
               composer.startReplaceGroup(-1786118783);
               Context context = (Context)composer.consume(AndroidLocals.LOCAL_CONTEXT);
               // The component's broadcastReceiverFactory is cast to LyricSettings; its
               // enabledBinding is the flow the switch shows.
               LyricSettings settings = (LyricSettings)CybeNorApplication.component(context).broadcastReceiverFactory.get();
               ReadableState enabled = StateCollect.collectAsState(settings.enabledBinding, composer, 0);
               // Built once for this position and then reused, so the mutable state inside the
               // BranchingTask lasts across recompositions.
               Object onClick = composer.rememberedValue();
               if (onClick == ComposerSentinels.EMPTY) {
                  // BranchHolder gets the application context, while the task itself gets the
                  // current context.
                  onClick = new BranchingTask(new BranchHolder(settings, context.getApplicationContext()), StateFactory.mutableStateOf(Boolean.FALSE), context, (byte) 22);
                  composer.updateRememberedValue(onClick);
               }
               // The switch row reuses the page title as its label and takes its checked state
               // from enabledBinding.
               qs1.f(title(page, composer), (Boolean)enabled.getValue(), (Function0)onClick, null, false, null, false, composer, 0, 120);
               composer.endGroup(false);
               break;
            }
            case 4: {
               composer.startReplaceGroup(-1786115001);
               Context context = (Context)composer.consume(AndroidLocals.LOCAL_CONTEXT);
               Object preferences = composer.rememberedValue();
               if (preferences == ComposerSentinels.EMPTY) {
                  // Created once and reused, so discoverBgModeState is collected from the same
                  // preferences object on every recomposition.
                  preferences = new AppearancePreferences(context);
                  composer.updateRememberedValue(preferences);
               }
               ReadableState mode = StateCollect.collectAsState(((AppearancePreferences)preferences).discoverBgModeState, composer, 0);
               for (DiscoverBgMode option : DiscoverBgMode.MODES) {
                  // One pill per mode in MODES order, selected when it equals the collected mode;
                  // its ModeChoice stores that mode, and the collected state then moves the
                  // selection.
                  CommonUtils.PillButton(option.name(), mode.getValue() == option, true, new ModeChoice((AppearancePreferences)preferences, option), composer, 0, 0);
               }
               composer.endGroup(false);
               break;
            }
            case 5: {
               composer.startReplaceGroup(-1786115002);
               Object handler = composer.rememberedValue();
               if (handler == ComposerSentinels.EMPTY) {
                  // Remembered so the URI handler is built only once from the current context.
                  handler = new AndroidUriHandler((Context)composer.consume(AndroidLocals.LOCAL_CONTEXT));
                  composer.updateRememberedValue(handler);
               }
               new LambdaBlock((UriHandler)handler, StateFactory.mutableStateOf(Boolean.FALSE)).invoke(composer, 0);
               composer.endGroup(false);
               break;
            }
            // The bodies open and close their own groups, so these cases add no group here.
            case 6:
               SettingsPageBodies.backup(model, composer);
               break;
            case 7:
               SettingsPageBodies.permission(composer);
               break;
            case 8:
               SettingsPageBodies.diagnosticLog(composer);
               break;
            case 9:
               SettingsPageBodies.ai(composer);
               break;
            default:
               // Kind 2 and any other kind get an empty group, so the header alone makes up the
               // page.
               composer.startReplaceGroup(-1786121560);
               composer.endGroup(false);
         }

         // Closes the column opened before the header.
         composer.endGroup(true);
      } else {
         // When the body is not run, the group's earlier content is kept as it is.
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The Restart keeps this call's arguments so that a later recomposition of this scope
         // alone reruns page.
         scope.block = new Restart(page, onClose, model, changed, kind);
      }
   }

   /** A background mode of the appearance page: stores it. */
   static final class ModeChoice implements Function0 {
      final AppearancePreferences preferences;
      final DiscoverBgMode mode;

      ModeChoice(AppearancePreferences preferences, DiscoverBgMode mode) {
         this.preferences = preferences;
         this.mode = mode;
      }

      @Override
      public Object invoke() {
         // The preference write is the only effect; the selected pill follows through
         // discoverBgModeState.
         preferences.setDiscoverBgMode(mode);
         return Unit.INSTANCE;
      }
   }

   /** Restart block of page. */
   static final class Restart implements Function2 {
      final SettingsPage page;
      final Function0 onClose;
      final Object model;
      final int changed;
      final byte kind;

      Restart(SettingsPage page, Function0 onClose, Object model, int changed, byte kind) {
         this.page = page;
         this.onClose = onClose;
         this.model = model;
         this.changed = changed;
         this.kind = kind;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         // changed | 1 sets bit 0 on every restart, and that bit is what page passes to
         // shouldExecute.
         page(page, onClose, model, (ComposerImpl)composer, changed | 1, kind);
         return Unit.INSTANCE;
      }
   }
}

/*
 * Builds the app's root screen on each composition pass. A skip check comes first, then the
 * DrawerController view model and a fixed series of remembered slots: the start page, the page
 * count, flags, the position flow and the callbacks. The flag values, holders and callbacks all go
 * into one SettingsScreen, which is composed under the theme colours. MainAction supplies the
 * small callbacks that set those flags. The remote-music screen is composed after the scaffold
 * only while its own flag is true. rememberFlag and every rememberedValue call take slots in call
 * order, so that order must stay the same on every pass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root composable that MainActivity sets as its content: it remembers the main screen's states,
 * obtains the player view model, collects the player, position and sleep-timer flows, provides the
 * app's colours and composes the main scaffold (SettingsScreen) with all of them. Called with the
 * composer and its change flags.
 */
public final class MainContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs on a forced pass (bit 0) or when the low two bits are not 2. For example,
        // changed 2 skips to the group end, while 0 or 3 composes.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.LOCAL_CONFIGURATION);
            // Night mode follows the system (ThemeMode.System, AppTheme); tablets are 600 dp and wider.
            boolean darkTheme = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean isTablet = configuration.smallestScreenWidthDp >= 600;
            LayoutConfig layoutConfig = LayoutConfig.current(composer);
            ViewModelStoreOwner storeOwner = ModelLookup.currentOwner(composer);
            if (storeOwner == null) {
                ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                // With no store owner, the error is reported and null is returned, and nothing
                // below is composed on this pass.
                return null;
            }
            DrawerController drawerState = (DrawerController) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(DrawerController.class), storeOwner, ModelLookup.defaultFactoryOf(storeOwner), ModelLookup.defaultExtrasOf(storeOwner), composer);
            // The controller and three of the holders (queueShown, timerShown, expanded) live in
            // the view model; the other flags are remembered slots of this composable.
            PlaybackController controller = drawerState.controller;
            // The pager starts on the page the appearance settings name (2 unless changed).
            Object startPage = composer.rememberedValue();
            // The preference is read only when the slot is first filled, so a later change to the
            // startup page does not move an existing pager.
            if (startPage == emptyMarker) {
                startPage = new AppearancePreferences(context).startupPageIndex.getValue();
                composer.updateRememberedValue(startPage);
            }
            Object pageCount = composer.rememberedValue();
            if (pageCount == emptyMarker) {
                // Kind 0 answers the number of NavDestination entries, so the pager has one page
                // per destination.
                pageCount = new MainAction(null, (byte) 0);
                composer.updateRememberedValue(pageCount);
            }
            PagerState pager = PagerState.rememberPagerState(((Integer) startPage).intValue(), (Function0) pageCount, composer);
            CoroutineScope scope = Effects.rememberCoroutineScope(composer);
            // Each rememberFlag call takes the next slot, so adding or reordering these calls
            // shifts every slot after them.
            MutableStateHolder settingsOpen = rememberFlag(composer);
            MutableStateHolder showList = drawerState.queueShown;
            MutableStateHolder showDialog = rememberFlag(composer);
            MutableStateHolder showMenu = rememberFlag(composer);
            MutableStateHolder isLoading = rememberFlag(composer);
            MutableStateHolder isRefreshing = rememberFlag(composer);
            MutableStateHolder isSheetOpen = drawerState.timerShown;
            MutableStateHolder headerState = rememberFlag(composer);
            MutableStateHolder expandedState = drawerState.expanded;
            MutableStateHolder playerState = (MutableStateHolder) StateCollect.collectAsState(controller.getState(), composer, 0);
            MutableStateHolder timerState = (MutableStateHolder) StateCollect.collectAsState(controller.getEqualizerState(), composer, 0);
            // The position drives the current lyric line, so it is read four times a second.
            boolean controllerChanged = composer.changedInstance(controller);
            Object positions = composer.rememberedValue();
            // Remembering the flow hands collectAsState the same flow on every pass; only a new
            // controller instance builds a new one.
            if (controllerChanged || positions == emptyMarker) {
                positions = controller.positionUpdates(250L);
                composer.updateRememberedValue(positions);
            }
            // The position reads 0 until the flow's first value arrives.
            MutableStateHolder position = (MutableStateHolder) StateCollect.collectAsState((kotlinx.coroutines.flow.Flow) positions, Long.valueOf(0L), composer);
            // Callbacks capture only their holders, so each is created once.
            Object openSettings = composer.rememberedValue();
            if (openSettings == emptyMarker) {
                openSettings = new MainAction(settingsOpen, (byte) 1);
                composer.updateRememberedValue(openSettings);
            }
            Object closeSettings = composer.rememberedValue();
            if (closeSettings == emptyMarker) {
                closeSettings = new MainAction(settingsOpen, (byte) 2);
                composer.updateRememberedValue(closeSettings);
            }
            Object showHeader = composer.rememberedValue();
            if (showHeader == emptyMarker) {
                showHeader = new MainAction(headerState, (byte) 1);
                composer.updateRememberedValue(showHeader);
            }
            Object hideHeader = composer.rememberedValue();
            if (hideHeader == emptyMarker) {
                hideHeader = new MainAction(headerState, (byte) 2);
                composer.updateRememberedValue(hideHeader);
            }
            Object setExpanded = composer.rememberedValue();
            if (setExpanded == emptyMarker) {
                // Kind 3 is used through invoke(value), which stores the Boolean the screen passes
                // in expandedState.
                setExpanded = new MainAction(expandedState, (byte) 3);
                composer.updateRememberedValue(setExpanded);
            }
            // The settings hub's remote-music entry leaves the settings for the remote-music screen.
            MutableStateHolder remoteOpen = rememberFlag(composer);
            Object openRemote = composer.rememberedValue();
            if (openRemote == emptyMarker) {
                // On invoke, settingsOpen is cleared before remoteOpen is set, so the settings and
                // the remote-music screen are never both open after the call.
                openRemote = new MainAction(remoteOpen, (byte) 4, settingsOpen);
                composer.updateRememberedValue(openRemote);
            }
            // At the start the runtime permissions not yet granted (notifications and audio) are
            // asked for (TaskCoroutine kind 11), through the activity.
            Object askPermissions = composer.rememberedValue();
            if (askPermissions == emptyMarker) {
                zd2 launcher = new zd2(permissions -> {
                    ((Activity) context).requestPermissions((String[]) permissions, 0);
                    return Unit.INSTANCE;
                });
                askPermissions = new TaskCoroutine(launcher, context, null, (byte) 11);
                composer.updateRememberedValue(askPermissions);
            }
            // The key is the constant Unit.INSTANCE, so recomposition never gives the effect a new
            // key.
            Effects.launchedEffect((Function2) askPermissions, composer, Unit.INSTANCE);
            ThemeColors colors = AppTheme.colors(context, darkTheme, composer);
            // The three Booleans are read here, so this scope recomposes when they change; the
            // holders passed whole are read by the screen itself.
            SettingsScreen screen = new SettingsScreen(layoutConfig, darkTheme, pager, drawerState, ((Boolean) headerState.getValue()).booleanValue(), ((Boolean) expandedState.getValue()).booleanValue(), ((Boolean) settingsOpen.getValue()).booleanValue(), (Function0) closeSettings, isTablet, colors, scope, playerState, (Function0) openSettings, showList, showDialog, showMenu, isLoading, isRefreshing, (Function1) setExpanded, (Function0) openRemote, (Function0) showHeader, (Function0) hideHeader, position, isLandscape, isSheetOpen, timerState);
            CompositionLocals.provide(ThemeLocals.LOCAL_COLORS.provides(colors), screen, composer, 0);
            if (((Boolean) remoteOpen.getValue()).booleanValue()) {
                // Distinct group keys for the two branches keep the remote screen's slots apart
                // from the empty branch when remoteOpen flips.
                composer.startGroup(-1049024897);
                // The remote screen gets its own provider of the same colours, because the
                // scaffold's provider covers only the scaffold.
                CompositionLocals.provide(ThemeLocals.LOCAL_COLORS.provides(colors), new RemoteMusicHost(remoteOpen), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1049024898);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The remote-music screen over the scaffold; its back closes it. */
    public static final class RemoteMusicHost implements Function2 {
        public final MutableStateHolder open;

        public RemoteMusicHost(MutableStateHolder open) {
            this.open = open;
        }

        @Override
        public final Object invoke(Object composer, Object changed) {
            // A new kind-2 MainAction is built on each pass; invoking it sets open to false, which
            // removes this screen at the next composition of the root.
            CommonUtils.RemoteMusicScreen(new MainAction(open, (byte) 2), null, (ComposerImpl) composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** mutableStateOf(false), remembered. */
    static MutableStateHolder rememberFlag(ComposerImpl composer) {
        Object holder = composer.rememberedValue();
        // The state is created only when the slot is empty, so later passes get the same holder
        // back.
        if (holder == ComposerSentinels.EMPTY) {
            holder = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(holder);
        }
        return (MutableStateHolder) holder;
    }

    /**
     * The root's small callbacks; kind picks the block. 0: the pager's page count. 1 and 2: set the
     * flag in holder to true or false. 3: set the flag in holder to the Boolean given.
     */
    public static final class MainAction implements Function0, Function1 {
        public final MutableStateHolder holder;
        public final byte kind;

        /**
         * other is set only by the three-argument constructor and stays null otherwise; only kind
         * 4 reads it.
         */
        public MutableStateHolder other;

        public MainAction(MutableStateHolder holder, byte kind) {
            this.holder = holder;
            this.kind = kind;
        }

        /** Kind 4: sets holder and clears other (opens one screen in place of another). */
        public MainAction(MutableStateHolder holder, byte kind, MutableStateHolder other) {
            this(holder, kind);
            this.other = other;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return Integer.valueOf(NavDestination.entries.size());
                case 1:
                    this.holder.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 4:
                    this.other.setValue(Boolean.FALSE);
                    this.holder.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                // The default case serves kind 2, which clears the flag.
                default:
                    this.holder.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
            }
        }

        @Override
        public final Object invoke(Object value) {
            // The kind is ignored here: whichever kind is invoked with a value stores that value
            // in holder unchanged.
            this.holder.setValue(value);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Composable body of the main screen: inside one full-size box it layers an artwork-driven
 * background, a horizontal pager, an optional settings hub, a tablet navigation rail, an animated
 * bottom bar, a sleep-timer dialog and list and dialog overlays. The constructor captures layout
 * flags, callbacks and state holders, and invoke reads them on each composition. It stores click
 * handlers and coroutine bodies in the composer's remembered slots, starts effects tied to the
 * pager and view model, and registers back handlers tied to the open overlays and the pager page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import com.cybenor.music.kt.R;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class SettingsScreen implements Function2 {
    public final LayoutConfig config;
    public final boolean darkTheme;
    public final PagerState navigator;
    public final DrawerController drawerState;
    public final boolean showHeader;
    public final boolean isExpanded;
    public final boolean showBackButton;
    public final Function0 onBack;
    public final boolean isTablet;
    public final ThemeColors pageState;
    public final CoroutineScope itemState;
    public final ReadableState settingsState;
    public final Function0 onSearch;
    public final MutableStateHolder showList;
    public final MutableStateHolder showDialog;
    public final MutableStateHolder showMenu;
    public final MutableStateHolder isLoading;
    public final MutableStateHolder isRefreshing;
    public final Function1 onRetry;
    public final Function0 onSettingsClick;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final ReadableState items;
    public final boolean isLandscape;
    public final MutableStateHolder isSheetOpen;
    public final ReadableState theme;

    public SettingsScreen(LayoutConfig config, boolean darkTheme, PagerState navigator, DrawerController drawerState, boolean showHeader, boolean isExpanded, boolean showBackButton, Function0 onBack, boolean isTablet, ThemeColors pageState, CoroutineScope itemState, MutableStateHolder settingsState, Function0 onSearch, MutableStateHolder showList, MutableStateHolder showDialog, MutableStateHolder showMenu, MutableStateHolder isLoading, MutableStateHolder isRefreshing, Function1 onRetry, Function0 onSettingsClick, Function0 onShare, Function0 onDelete, MutableStateHolder items, boolean isLandscape, MutableStateHolder isSheetOpen, MutableStateHolder theme) {
        this.config = config;
        this.darkTheme = darkTheme;
        this.navigator = navigator;
        this.drawerState = drawerState;
        this.showHeader = showHeader;
        this.isExpanded = isExpanded;
        this.showBackButton = showBackButton;
        this.onBack = onBack;
        this.isTablet = isTablet;
        this.pageState = pageState;
        this.itemState = itemState;
        this.settingsState = settingsState;
        this.onSearch = onSearch;
        this.showList = showList;
        this.showDialog = showDialog;
        this.showMenu = showMenu;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onRetry = onRetry;
        this.onSettingsClick = onSettingsClick;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.items = items;
        this.isLandscape = isLandscape;
        this.isSheetOpen = isSheetOpen;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The node setters are fetched once and reused by every layout node emitted below, and
        // each node applies them in the same order: measure policy, locals, composite key hash,
        // modifier.
        Shape outlineShape = BasicShapes.rectangle;
        PointerBlocker modifierApply = PointerModifiers.touchBlocker;
        Function2 sortOrderFactory = NodeSetters.setModifier;
        Function2 errorUpdater = NodeSetters.applyKeyHash;
        Function2 sortOrderFactory2 = NodeSetters.setKeyHash;
        Function2 sortOrderFactory3 = NodeSetters.setLocals;
        Function2 sortOrderFactory4 = NodeSetters.setMeasurePolicy;
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = ((Integer) obj2).intValue();
        ColumnAlignment columnAlignment = IconResources.centerHorizontally;
        BoxAlignment boxAlignment = IconResources.topStart;
        // When the low two bits of the changed flags equal 2, the second argument is false and
        // shouldExecute may let the whole body be skipped through skipToGroupEnd; any other value
        // (0, 1 or 3) passes true.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The outer box fills the available size and holds every later layer as a child,
            // stacked in emission order.
            Modifier modifier2 = ModifierDefaults.fillSize;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int hash = Long.hashCode(composer.groupKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = ModifierUtils.materializeModifier(composer, modifier2);
            LayoutNodes.CONSTRUCTOR.getClass();
            // startNode is followed by createNode when inserting for the first time, or by useNode
            // when recomposing onto the existing node; the endGroup(true) at the end of the body
            // closes it.
            composer.startNode();
            boolean inserting = composer.isInserting;
            Function0 nodeCreator = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            Updater.set(sortOrderFactory4, composer, boxPolicy);
            Updater.set(sortOrderFactory3, composer, locals);
            Updater.setCompositeKeyHash(hash, composer, sortOrderFactory2, composer, errorUpdater);
            Updater.set(sortOrderFactory, composer, materialized);
            BoxScopeHolder boxScope = BoxScopeHolder.instance;
            Spacing spacing = SpacingDefaults.standard;
            modifier2.getClass();
            LayoutConfig layoutConfig = this.config;
            layoutConfig.getClass();
            // The inner box applies content and bar insets from config, an InsetsModifier, a
            // pointer filter built from config, and then semantics.
            Modifier paddedModifier = modifier2.then(Flows.insetsPadding(modifier2, layoutConfig.contentPadding)).then(FlowRunner.barsPadding(modifier2, layoutConfig.barPadding));
            InsetsSource insets = layoutConfig.insets;
            paddedModifier.getClass();
            Modifier insetsModifier = paddedModifier.then(new InsetsModifier(insets));
            ReplyUpdater replyUpdater = new ReplyUpdater(layoutConfig, (byte) 10);
            Modifier filteredModifier = PointerModifiers.withPointerFilter(insetsModifier, replyUpdater);
            boolean darkTheme = this.darkTheme;
            // The semantics block is rebuilt only when darkTheme changes or on first composition,
            // when rememberedValue returns the EMPTY sentinel. rememberedValue reads slots by
            // position, so this check-then-update pattern must run in the same order on every
            // composition; it recurs for every remembered object below.
            boolean darkThemeChanged = composer.changedBoolean(darkTheme);
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            if (darkThemeChanged || semanticsBlock == emptyMarker) {
                semanticsBlock = new SemanticsConfigurer((byte) 0, darkTheme);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier semanticsModifier = SemanticsModifiers.semantics(filteredModifier, false, (Function1) semanticsBlock);
            MeasurePolicy boxPolicy2 = BoxLayouts.boxPolicy(boxAlignment, false);
            int hash2 = Long.hashCode(composer.groupKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            Modifier materialized2 = ModifierUtils.materializeModifier(composer, semanticsModifier);
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            Updater.set(sortOrderFactory4, composer, boxPolicy2);
            Updater.set(sortOrderFactory3, composer, locals2);
            Updater.setCompositeKeyHash(hash2, composer, sortOrderFactory2, composer, errorUpdater);
            Updater.set(sortOrderFactory, composer, materialized2);
            // The current playback item is read from settingsState three times. With nothing
            // playing, the cover and path are null and the artwork id falls back to 0, alongside a
            // fixed 256.
            PlaybackItem playbackItem = ((PlayerState) this.settingsState.getValue()).current;
            String str = playbackItem != null ? playbackItem.coverUri : null;
            PlaybackItem playbackItem2 = ((PlayerState) this.settingsState.getValue()).current;
            String str2 = playbackItem2 != null ? playbackItem2.filePath : null;
            PlaybackItem playbackItem3 = ((PlayerState) this.settingsState.getValue()).current;
            Bitmap artwork = ArtworkLoader.rememberArtwork(str, str2, 256, playbackItem3 != null ? playbackItem3.id : 0, composer, 384);
            // The producer coroutine is rebuilt when the artwork instance changes. produceState
            // starts from null, so pixelState can hold null until the producer supplies a value.
            boolean artworkChanged = composer.changedInstance(artwork);
            Object artworkTask = composer.rememberedValue();
            if (artworkChanged || artworkTask == emptyMarker) {
                artworkTask = new CoroutineBody(artwork, null, (byte) 4);
                composer.updateRememberedValue(artworkTask);
            }
            ReadableState pixelState = StateCollect.produceState(null, artwork, (Function2) artworkTask, composer, 6);
            Modifier themedModifier = DynamicThemeKt.rememberBitmapTheme(composer, modifier2);
            MeasurePolicy boxPolicy3 = BoxLayouts.boxPolicy(boxAlignment, false);
            int hash3 = Long.hashCode(composer.groupKeyHash);
            LocalsMap locals3 = composer.currentLocals();
            Modifier materialized3 = ModifierUtils.materializeModifier(composer, themedModifier);
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            Updater.set(sortOrderFactory4, composer, boxPolicy3);
            Updater.set(sortOrderFactory3, composer, locals3);
            Updater.setCompositeKeyHash(hash3, composer, sortOrderFactory2, composer, errorUpdater);
            Updater.set(sortOrderFactory, composer, materialized3);
            // The background layer is driven by the play state, the artwork's dominant color, a
            // dark flag that is the inverse of isLightScheme for pageState, and the pixel data.
            boolean isPlaying = ((PlayerState) this.settingsState.getValue()).playing;
            long dominantColor = DynamicThemeKt.extractDominantColor(artwork, composer);
            ThemeColors themeColors = this.pageState;
            boolean lightScheme = KtUtils.isLightScheme(themeColors);
            long contentColor = themeColors.contentColor;
            // The last color argument keeps only the low 24 bits of the packed dominant color and
            // drops the top byte; for example 0xFF336699 becomes 0x336699.
            FlowRunner.dynamicBackground(isPlaying, dominantColor, modifier2, !lightScheme, 0.0f, 0.0f, (PixelData) pixelState.getValue(), MediaUtils2.colorToArgb(DynamicThemeKt.extractDominantColor(artwork, composer)) & 16777215, composer, 3120);
            // Closes the background box; the pager is emitted next, so inside the inner box it
            // comes after the background.
            composer.endGroup(true);
            boolean isTablet = this.isTablet;
            // On tablets the first padding argument is 104 and elsewhere it is 0; the settings hub
            // below uses the same value.
            Modifier pagerModifier = Paddings.padding(modifier2, isTablet ? 104.0f : 0.0f, 0.0f, 0.0f, 0.0f);
            Function0 supplier = this.onSearch;
            PagerState pager = this.navigator;
            CoroutineScope scope = this.itemState;
            DrawerController drawerState = this.drawerState;
            MutableStateHolder mutableStateHolder = this.showList;
            MutableStateHolder mutableStateHolder2 = this.showDialog;
            MutableStateHolder mutableStateHolder3 = this.showMenu;
            // The page content receives the pager, coroutine scope, drawer and the screen's flags
            // and callbacks, and the lambda is remembered under a fixed key so its instance
            // survives recomposition.
            ComposableLambda pagerContent = ComposeFunctions.rememberComposableLambda(2186169, new NavHostContent(pager, scope, supplier, drawerState, mutableStateHolder, mutableStateHolder2, mutableStateHolder3, this.isExpanded, this.isLoading, this.isRefreshing, this.onRetry, this.onSettingsClick, this.onShare, this.onDelete), composer);
            Pagers.horizontalPager(pager, pagerModifier, null, null, 1, null, null, false, null, null, null, pagerContent, composer, 24576);
            // Closes the inner box opened with the semantics modifier; everything after this is a
            // direct child of the outer box.
            composer.endGroup(true);
            // The view model is resolved from the nearest ViewModelStoreOwner. When none is
            // present, the error is reported and invoke returns null at once, emitting none of the
            // remaining layers.
            ViewModelStoreOwner storeOwner = ModelLookup.currentOwner(composer);
            if (storeOwner == null) {
                ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ViewModelProvider.Factory other = ModelLookup.defaultFactoryOf(storeOwner);
            CreationExtras dataOrDefault = ModelLookup.defaultExtrasOf(storeOwner);
            PlaybackViewModel viewModel = (PlaybackViewModel) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), storeOwner, other, dataOrDefault, composer);
            // The changed calls are joined with | rather than || so that every one runs and
            // records its slot on each composition, because short-circuiting would shift later
            // slots. The sync body is rebuilt when the pager, drawer or view model changes, while
            // pager alone is the key given to launchedEffect.
            boolean effectKeysChanged = composer.changed(pager) | composer.changedInstance(drawerState) | composer.changedInstance(viewModel);
            Object syncTask = composer.rememberedValue();
            if (effectKeysChanged || syncTask == emptyMarker) {
                syncTask = new CoroutineBody(pager, drawerState, viewModel, null, (byte) 5);
                composer.updateRememberedValue(syncTask);
            }
            Effects.launchedEffect((Function2) syncTask, composer, pager);
            // uiState is collected from the view model. The derived state that combines it with
            // items is rebuilt only when the collected SessionBuffer changes, because items is
            // read inside the derived calculation instead of serving as a key.
            ReadableState uiState = StateCollect.collectAsState(viewModel.uiState, composer, 0);
            boolean uiStateChanged = composer.changed((SessionBuffer) uiState.getValue());
            Object derived = composer.rememberedValue();
            ReadableState valueProvider = this.items;
            if (uiStateChanged || derived == emptyMarker) {
                derived = DerivedState.of(new DispatchingLambda(uiState, valueProvider));
                composer.updateRememberedValue(derived);
            }
            ReadableState valueProvider2 = (ReadableState) derived;
            // Bars are allowed only when neither showHeader nor isLoading is true; for example,
            // showHeader false with isLoading true gives false.
            boolean barsAllowed = (this.showHeader || ((Boolean) this.isLoading.getValue()).booleanValue()) ? false : true;
            // Two flags, both starting false, are remembered without keys, so they persist across
            // recompositions; both go to the delay coroutine and to the bottom bar.
            Object firstHolder = composer.rememberedValue();
            if (firstHolder == emptyMarker) {
                firstHolder = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(firstHolder);
            }
            MutableStateHolder mutableStateHolder4 = (MutableStateHolder) firstHolder;
            Object secondHolder = composer.rememberedValue();
            if (secondHolder == emptyMarker) {
                secondHolder = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(secondHolder);
            }
            MutableStateHolder mutableStateHolder5 = (MutableStateHolder) secondHolder;
            // The delay coroutine is rebuilt whenever isExpanded or barsAllowed changes, and both
            // values are passed as the effect's keys.
            boolean flagsChanged = composer.changedBoolean(this.isExpanded) | composer.changedBoolean(barsAllowed);
            Object delayTask = composer.rememberedValue();
            if (flagsChanged || delayTask == emptyMarker) {
                delayTask = new FlagDelayCoroutine(this.isExpanded, barsAllowed, mutableStateHolder4, mutableStateHolder5, null);
                composer.updateRememberedValue(delayTask);
            }
            Effects.launchedEffect((Function2) delayTask, composer, Boolean.valueOf(barsAllowed), Boolean.valueOf(this.isExpanded));
            // Settings hub: while showBackButton is true, back presses run onBack, and a box with
            // the bitmap theme, the shared pointer modifier and the tablet offset shows the hub
            // page.
            if (this.showBackButton) {
                composer.startGroup(1238282901);
                boolean backChanged = composer.changed(this.onBack);
                Object backCallback = composer.rememberedValue();
                if (backChanged || backCallback == emptyMarker) {
                    backCallback = new CallbackWrapper(this.onBack, (byte) 0);
                    composer.updateRememberedValue(backCallback);
                }
                BackHandling.BackHandler(this.showBackButton, (Function0) backCallback, composer, 0);
                Modifier settingsModifier = Paddings.padding(PointerModifiers.withPointerListener(DynamicThemeKt.rememberBitmapTheme(composer, modifier2), modifierApply), isTablet ? 104.0f : 0.0f, 0.0f, 0.0f, 0.0f);
                MeasurePolicy boxPolicy4 = BoxLayouts.boxPolicy(boxAlignment, false);
                int hash4 = Long.hashCode(composer.groupKeyHash);
                LocalsMap locals4 = composer.currentLocals();
                Modifier materialized4 = ModifierUtils.materializeModifier(composer, settingsModifier);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                Updater.set(sortOrderFactory4, composer, boxPolicy4);
                Updater.set(sortOrderFactory3, composer, locals4);
                Updater.setCompositeKeyHash(hash4, composer, sortOrderFactory2, composer, errorUpdater);
                Updater.set(sortOrderFactory, composer, materialized4);
                MediaUtils2.settingsHub(this.onBack, this.onSettingsClick, SettingsPage.Hub, null, composer, 384);
                // Closes the hub box node and then the branch group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // The empty group has a different key from the hub branch, so the composer can
                // tell the two structures apart at this position.
                composer.startGroup(1239169904);
                composer.endGroup(false);
            }
            Modifier modifierSeed = EmptyModifierChain.INSTANCE;
            // Tablet navigation rail: a column with one entry per NavDestination followed by a
            // Settings entry, aligned to the outer box's center-start.
            if (isTablet) {
                composer.startGroup(1239484988);
                Modifier railModifier = ByteArrayHasher.paddingXY(KtUtils.themedSurface(PointerModifiers.withPointerListener(PointerModifiers.withPointerListener(ModifierDefaults.paddingHorizontal(Paddings.padding(boxScope.align(modifierSeed, IconResources.centerStart), 10.0f, 10.0f, 0.0f, 10.0f), 82.0f), modifierApply), PointerModifiers.gestureFilter), this.pageState, 20, composer, 4), 4.0f, 6.0f);
                // Rail entries are spaced by 2 and centered horizontally; each entry is itself a
                // column spaced by 5 that holds an icon and a label.
                MeasurePolicy railPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(2.0f, true, new ErrorReporter((byte) 4)), columnAlignment, composer, 54);
                int hash5 = Long.hashCode(composer.groupKeyHash);
                LocalsMap locals5 = composer.currentLocals();
                Modifier materialized5 = ModifierUtils.materializeModifier(composer, railModifier);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                Updater.set(sortOrderFactory4, composer, railPolicy);
                Updater.set(sortOrderFactory3, composer, locals5);
                Updater.setCompositeKeyHash(hash5, composer, sortOrderFactory2, composer, errorUpdater);
                Updater.set(sortOrderFactory, composer, materialized5);
                // The loop runs inside its own group, so the entries it emits stay contained
                // within that group.
                composer.startGroup(-659611617);
                for (NavDestination destination : (Iterable<NavDestination>) NavDestination.entries) {
                    int currentPage = pager.currentPage();
                    byte pageIndex = destination.pageIndex;
                    int titleRes = destination.titleRes;
                    // An entry is selected when its pageIndex equals the pager's current page and
                    // the hub is not showing. For example, current page 1 and pageIndex 1 with
                    // showBackButton false selects it, while showBackButton true deselects every
                    // destination.
                    boolean selected = currentPage == pageIndex && !this.showBackButton;
                    Modifier clippedModifier = FlowRunner.clip(SizeModifiers.fillMaxWidth(modifierSeed, 1.0f), RoundedShapes.rounded(14.0f));
                    // Selected entries get a rounded clip plus a shadow highlight at 0.18 alpha;
                    // unselected entries get only the clip.
                    Modifier highlightModifier = selected ? MediaUtils2.withShadow(modifierSeed, ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(4292732146L), 0.18f), outlineShape) : modifierSeed;
                    Modifier itemModifier = clippedModifier.then(highlightModifier);
                    // Each entry's click handler is rebuilt when onBack, scope, pager or that
                    // destination's ordinal changes.
                    boolean clickKeysChanged = composer.changed(this.onBack) | composer.changedInstance(scope) | composer.changed(pager) | composer.changedInt(destination.ordinal());
                    Object itemClick = composer.rememberedValue();
                    if (clickKeysChanged || itemClick == emptyMarker) {
                        itemClick = new NavItemClick(this.onBack, scope, pager, destination, (byte) 1);
                        composer.updateRememberedValue(itemClick);
                    }
                    Modifier clickableModifier = ByteArrayHasher.paddingXYMasked(Clickables.clickable(itemModifier, false, null, (Function0) itemClick, 15), 0.0f, 5.0f, 1);
                    MeasurePolicy itemPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(5.0f, true, new ErrorReporter((byte) 4)), columnAlignment, composer, 54);
                    int hash6 = Long.hashCode(composer.groupKeyHash);
                    LocalsMap locals6 = composer.currentLocals();
                    Modifier materialized6 = ModifierUtils.materializeModifier(composer, clickableModifier);
                    LayoutNodes.CONSTRUCTOR.getClass();
                    composer.startNode();
                    if (composer.isInserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(sortOrderFactory4, composer, itemPolicy);
                    Updater.set(sortOrderFactory3, composer, locals6);
                    Updater.setCompositeKeyHash(hash6, composer, sortOrderFactory2, composer, errorUpdater);
                    Updater.set(sortOrderFactory, composer, materialized6);
                    Painter painter = PainterResources.painterResource(destination.iconRes, composer, 0);
                    String stringRes = ResourceStrings.stringResource(titleRes, composer);
                    // Icon and label use the full content color when selected and 0.55 alpha
                    // otherwise; the title string is looked up separately for the icon description
                    // and for the label.
                    IconComposable.Icon(painter, stringRes, ModifierDefaults.padding(modifierSeed, 22.0f), selected ? MediaUtils2.toShiftedLong(contentColor) : ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(contentColor), 0.55f), composer, 392);
                    TextComposable.Text(ResourceStrings.stringResource(titleRes, composer), null, selected ? MediaUtils2.toShiftedLong(contentColor) : ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(contentColor), 0.55f), PlayerUiUtils.packDouble(9.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    composer.endGroup(true);
                }
                composer.endGroup(false);
                // The Settings entry reverses the destination rule and is highlighted exactly when
                // showBackButton is true.
                Modifier settingsItemModifier = FlowRunner.clip(SizeModifiers.fillMaxWidth(modifierSeed, 1.0f), RoundedShapes.rounded(14.0f)).then(this.showBackButton ? MediaUtils2.withShadow(modifierSeed, ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(4292732146L), 0.18f), outlineShape) : modifierSeed);
                // Clicking the Settings entry invokes the onSearch callback, which is wrapped and
                // remembered until that callback changes.
                boolean searchChanged = composer.changed(supplier);
                Object settingsClick = composer.rememberedValue();
                if (searchChanged || settingsClick == emptyMarker) {
                    settingsClick = new CallbackWrapper(supplier, (byte) 1);
                    composer.updateRememberedValue(settingsClick);
                }
                Modifier settingsClickable = ByteArrayHasher.paddingXYMasked(Clickables.clickable(settingsItemModifier, false, null, (Function0) settingsClick, 15), 0.0f, 5.0f, 1);
                MeasurePolicy settingsPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(5.0f, true, new ErrorReporter((byte) 4)), columnAlignment, composer, 54);
                int hash7 = Long.hashCode(composer.groupKeyHash);
                LocalsMap locals7 = composer.currentLocals();
                Modifier materialized7 = ModifierUtils.materializeModifier(composer, settingsClickable);
                LayoutNodes.CONSTRUCTOR.getClass();
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                Updater.set(sortOrderFactory4, composer, settingsPolicy);
                Updater.set(sortOrderFactory3, composer, locals7);
                Updater.setCompositeKeyHash(hash7, composer, sortOrderFactory2, composer, errorUpdater);
                Updater.set(sortOrderFactory, composer, materialized7);
                Painter settingsPainter = PainterResources.painterResource(R.drawable.ic_settings, composer, 0);
                String stringRes2 = ResourceStrings.stringResource(R.string.Settings, composer);
                // The unhighlighted Settings icon and label use 0.72 alpha, brighter than the 0.55
                // used for unselected destinations.
                IconComposable.Icon(settingsPainter, stringRes2, ModifierDefaults.padding(modifierSeed, 22.0f), this.showBackButton ? MediaUtils2.toShiftedLong(contentColor) : ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(contentColor), 0.72f), composer, 392);
                TextComposable.Text(ResourceStrings.stringResource(R.string.Settings, composer), null, this.showBackButton ? MediaUtils2.toShiftedLong(contentColor) : ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(contentColor), 0.72f), PlayerUiUtils.packDouble(9.5d), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 24576, 24576, 245738);
                // These three calls close, in order, the Settings entry node, the rail column node
                // and the tablet group.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(1244684432);
                composer.endGroup(false);
            }
            // The bottom bar shows when bars are allowed or the screen is expanded, so in the
            // expanded case it shows even while isLoading or showHeader is true.
            boolean showBottomBar = barsAllowed || this.isExpanded;
            EnterSpec fadeIn = Transitions.fadeIn(KtUtils.tweenSpec(1, 0, null, 6), 2);
            ExitSpec fadeOut = Transitions.fadeOut(KtUtils.tweenSpec(130, 0, null, 6), 2);
            // The bottom bar content is aligned to the outer box's bottom center. It gets the two
            // remembered flags, items, the derived state built from uiState and items, and the
            // config, scope, pager and drawer.
            FlowRunner.animatedVisibility(showBottomBar, boxScope.align(modifierSeed, IconResources.bottomCenter), fadeIn, fadeOut, null, ComposeFunctions.rememberComposableLambda(867326026, new BottomBarContent(this.isLandscape, this.settingsState, this.isExpanded, mutableStateHolder4, valueProvider, this.config, this.itemState, this.navigator, this.drawerState, valueProvider2, mutableStateHolder5), composer), composer, 200064, 16);
            MutableStateHolder sheetState = this.isSheetOpen;
            boolean sheetOpen = ((Boolean) sheetState.getValue()).booleanValue();
            // The close-sheet handler is created once and reused, and back presses reach it only
            // while isSheetOpen is true.
            Object closeSheet = composer.rememberedValue();
            if (closeSheet == emptyMarker) {
                closeSheet = new FlagSetter(sheetState, (byte) 19);
                composer.updateRememberedValue(closeSheet);
            }
            BackHandling.BackHandler(sheetOpen, (Function0) closeSheet, composer, 48);
            // The sleep-timer dialog is composed only while the sheet is open, using the value of
            // theme as its SleepTimerState. Its select and cancel handlers are rebuilt when the
            // drawer instance changes; the dismiss handler is created only once.
            if (((Boolean) sheetState.getValue()).booleanValue()) {
                composer.startGroup(1248716478);
                SleepTimerState timerState = (SleepTimerState) this.theme.getValue();
                boolean drawerChanged = composer.changedInstance(this.drawerState);
                Object selectTimer = composer.rememberedValue();
                if (drawerChanged || selectTimer == emptyMarker) {
                    selectTimer = new TimerSelection(this.drawerState, sheetState, (byte) 0);
                    composer.updateRememberedValue(selectTimer);
                }
                TriCallback onSelect = (TriCallback) selectTimer;
                boolean drawerChanged2 = composer.changedInstance(this.drawerState);
                Object cancelTimer = composer.rememberedValue();
                if (drawerChanged2 || cancelTimer == emptyMarker) {
                    cancelTimer = new DispatchingLambda(this.drawerState, sheetState, (byte) 14);
                    composer.updateRememberedValue(cancelTimer);
                }
                Function0 onCancel = (Function0) cancelTimer;
                Object dismissSheet = composer.rememberedValue();
                if (dismissSheet == emptyMarker) {
                    dismissSheet = new FlagSetter(sheetState, (byte) 14);
                    composer.updateRememberedValue(dismissSheet);
                }
                SleepTimerKt.sleepTimerDialog(timerState, onSelect, onCancel, (Function0) dismissSheet, composer, 3072);
                composer.endGroup(false);
            } else {
                composer.startGroup(1249256560);
                composer.endGroup(false);
            }
            // This handler is enabled only while the pager's target page is not 0.
            boolean offFirstPage = this.navigator.targetPage() != 0;
            // PageResetter gets the coroutine scope and the pager and is rebuilt when either one
            // changes.
            boolean pageKeysChanged = composer.changedInstance(this.itemState) | composer.changed(this.navigator);
            Object resetPage = composer.rememberedValue();
            if (pageKeysChanged || resetPage == emptyMarker) {
                resetPage = new PageResetter(this.itemState, this.navigator, (byte) 0);
                composer.updateRememberedValue(resetPage);
            }
            BackHandling.BackHandler(offFirstPage, (Function0) resetPage, composer, 0);
            // Back presses reach the list or dialog handler only while that flag is true, and each
            // handler is remembered once.
            boolean listOpen = ((Boolean) mutableStateHolder.getValue()).booleanValue();
            Object closeList = composer.rememberedValue();
            if (closeList == emptyMarker) {
                closeList = new FlagSetter(mutableStateHolder, (byte) 15);
                composer.updateRememberedValue(closeList);
            }
            BackHandling.BackHandler(listOpen, (Function0) closeList, composer, 48);
            boolean dialogOpen = ((Boolean) mutableStateHolder2.getValue()).booleanValue();
            Object closeDialog = composer.rememberedValue();
            if (closeDialog == emptyMarker) {
                closeDialog = new FlagSetter(mutableStateHolder2, (byte) 16);
                composer.updateRememberedValue(closeDialog);
            }
            BackHandling.BackHandler(dialogOpen, (Function0) closeDialog, composer, 48);
            // List overlay: while showList is true, a full-size box with the bitmap theme and the
            // shared pointer modifier hosts the drawer panel, which gets a remembered handler on
            // the same flag.
            if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                composer.startGroup(1249955455);
                Modifier listModifier = PointerModifiers.withPointerListener(DynamicThemeKt.rememberBitmapTheme(composer, ModifierDefaults.fillSize), modifierApply);
                MeasurePolicy boxPolicy8 = BoxLayouts.boxPolicy(boxAlignment, false);
                int hash8 = Long.hashCode(composer.groupKeyHash);
                LocalsMap locals8 = composer.currentLocals();
                Modifier materialized8 = ModifierUtils.materializeModifier(composer, listModifier);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                Updater.set(sortOrderFactory4, composer, boxPolicy8);
                Updater.set(sortOrderFactory3, composer, locals8);
                Updater.setCompositeKeyHash(hash8, composer, sortOrderFactory2, composer, errorUpdater);
                Updater.set(sortOrderFactory, composer, materialized8);
                Object hideList = composer.rememberedValue();
                if (hideList == emptyMarker) {
                    hideList = new FlagSetter(mutableStateHolder, (byte) 17);
                    composer.updateRememberedValue(hideList);
                }
                ScrollBounds.drawerPanel(this.drawerState, (Function0) hideList, composer, 56);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(1250279312);
                composer.endGroup(false);
            }
            // Dialog overlay: it has the same layout as the list overlay but is driven by
            // showDialog and hosts the dialog panel.
            if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                composer.startGroup(1250383379);
                Modifier dialogModifier = PointerModifiers.withPointerListener(DynamicThemeKt.rememberBitmapTheme(composer, ModifierDefaults.fillSize), modifierApply);
                MeasurePolicy boxPolicy9 = BoxLayouts.boxPolicy(boxAlignment, false);
                int hash9 = Long.hashCode(composer.groupKeyHash);
                LocalsMap locals9 = composer.currentLocals();
                Modifier materialized9 = ModifierUtils.materializeModifier(composer, dialogModifier);
                composer.startNode();
                if (composer.isInserting) {
                    composer.createNode(nodeCreator);
                } else {
                    composer.useNode();
                }
                Updater.set(sortOrderFactory4, composer, boxPolicy9);
                Updater.set(sortOrderFactory3, composer, locals9);
                Updater.setCompositeKeyHash(hash9, composer, sortOrderFactory2, composer, errorUpdater);
                Updater.set(sortOrderFactory, composer, materialized9);
                Object hideDialog = composer.rememberedValue();
                if (hideDialog == emptyMarker) {
                    hideDialog = new FlagSetter(mutableStateHolder2, (byte) 18);
                    composer.updateRememberedValue(hideDialog);
                }
                Flows.dialogPanel((Function0) hideDialog, null, composer, 6);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(1250688016);
                composer.endGroup(false);
            }
            // Closes the outer box opened at the start of the body.
            composer.endGroup(true);
        } else {
            // On a skipped composition, the group's previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of the main scaffold's bottom bar, called with (visibility scope, composer, changed).
 * A column with the mini-player and the tab bar. The mini-player shows the current song's title
 * and, below it, the current lyric line, or the artist while there is none; it appears once a
 * song is loaded. The tab bar has one entry per NavDestination (icon and title, the current page
 * at full colour, the others at 55 %), a tap scrolls the pager to its page; it shows only while
 * barsShown is set (FlagDelayCoroutine raises it 50 ms after bars are allowed) and not in
 * landscape, where the tablet rail takes its place. A tap on the mini-player expands the player;
 * while it is expanded the bar shows the now-playing screen (NowPlaying) instead.
 */
public final class BottomBarContent implements Function3 {
    public final boolean isLandscape;
    public final ReadableState playerState;
    public final boolean isExpanded;
    public final MutableStateHolder barsShown;
    public final ReadableState position;
    public final LayoutConfig config;
    public final CoroutineScope scope;
    public final PagerState pager;
    public final DrawerController drawerState;
    public final ReadableState currentLine;
    public final MutableStateHolder expandedShown;

    public BottomBarContent(boolean isLandscape, ReadableState playerState, boolean isExpanded, MutableStateHolder barsShown, ReadableState position, LayoutConfig config, CoroutineScope scope, PagerState pager, DrawerController drawerState, ReadableState currentLine, MutableStateHolder expandedShown) {
        this.isLandscape = isLandscape;
        this.playerState = playerState;
        this.isExpanded = isExpanded;
        this.barsShown = barsShown;
        this.position = position;
        this.config = config;
        this.scope = scope;
        this.pager = pager;
        this.drawerState = drawerState;
        this.currentLine = currentLine;
        this.expandedShown = expandedShown;
    }

    @Override
    public final Object invoke(Object visibilityScope, Object composerObj, Object changedObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        Modifier seed = EmptyModifierChain.INSTANCE;
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        // Theme colours are ARGB in the low 32 bits; Compose colours carry them in the high half.
        long contentColor = (colors != null ? colors.contentColor : 4294967295L) << 32;
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.centerHorizontally, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f));
        PlayerState state = (PlayerState) this.playerState.getValue();
        PlaybackItem current = state.current;
        if (this.isExpanded) {
            composer.startGroup(1510006);
            NowPlaying.Screen(this.drawerState, state, ((Long) this.position.getValue()).longValue(), composer, 0);
            composer.endGroup(false);
            composer.endGroup(true);
            return Unit.INSTANCE;
        }
        if (current != null) {
            composer.startGroup(1510001);
            Object expand = composer.rememberedValue();
            if (composer.changedInstance(this.drawerState) || expand == ComposerSentinels.EMPTY) {
                expand = new PlayerAction(this.drawerState, (byte) 0);
                composer.updateRememberedValue(expand);
            }
            LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.START, composer, 0), ByteArrayHasher.paddingXY(Clickables.clickable(SizeModifiers.fillMaxWidth(seed, 1.0f), (Function0) expand), 16.0f, 6.0f));
            TextComposable.Text(current.title, null, contentColor, PlayerUiUtils.packDouble(14.0d), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            String line = (String) this.currentLine.getValue();
            String second = line != null && !line.isEmpty() ? line : current.artist;
            TextComposable.Text(second, null, ColorAlpha.withAlpha(contentColor, 0.72f), PlayerUiUtils.packDouble(11.0d), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1510002);
            composer.endGroup(false);
        }
        if (((Boolean) this.barsShown.getValue()).booleanValue() && !this.isLandscape) {
            composer.startGroup(1510003);
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(null, IconResources.centerVertically, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f));
            int currentPage = this.pager.currentPage();
            for (NavDestination destination : NavDestination.entries) {
                composer.startGroup(1510004, destination);
                boolean keysChanged = composer.changedInstance(this.scope) | composer.changed(this.pager);
                Object onTab = composer.rememberedValue();
                if (keysChanged || onTab == ComposerSentinels.EMPTY) {
                    onTab = new PageResetter(this.scope, this.pager, destination.pageIndex, (byte) 1);
                    composer.updateRememberedValue(onTab);
                }
                long tint = currentPage == destination.pageIndex ? contentColor : ColorAlpha.withAlpha(contentColor, 0.55f);
                LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.centerHorizontally, composer, 0), ByteArrayHasher.paddingXY(Clickables.clickable(RowWeights.weight(seed, 1.0f), (Function0) onTab), 0.0f, 5.0f));
                String title = ResourceStrings.stringResource(destination.titleRes, composer);
                IconComposable.Icon(PainterResources.painterResource(destination.iconRes, composer, 0), title, SizeModifiers.size(seed, 22.0f), tint, composer, 0);
                TextComposable.Text(title, null, tint, PlayerUiUtils.packDouble(9.5d), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1510005);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.cybenor.music.kt.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Creates the state flows that settings and view models keep their values in.
 */
public final class ScrollBounds {
    /** Alignment.Center, for box policies. */
    public static final BoxAlignment CENTERED = Alignments.CENTER;

    public static MutableStateFlow stateOf(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static MutableStateFlow createState(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static MutableStateFlow createStateFlow(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    /**
     * Compose's Arrangement.SpaceBetween placement: the free space is split evenly between the
     * entries, the first at 0 and the last at the end. reverse places the entries from the last
     * index on (right to left); a single entry then goes to the end.
     */
    public static void arrangeEntries(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        if (sizes.length == 0) {
            return;
        }
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = (float) (totalSize - consumed) / Math.max(sizes.length - 1, 1);
        float current = reverse && sizes.length == 1 ? gap : 0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    /**
     * The main scaffold's list overlay: the play queue of the player view model's controller, one
     * row per song (title and artist, the playing one at full colour, the others at 72 %); a tap
     * plays that entry, its close icon removes it. A close icon at the top runs onDismiss.
     */
    public static void drawerPanel(DrawerController drawerState, Function0 onDismiss, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1520001);
        PlaybackController controller = drawerState.controller;
        ReadableState playlist = StateCollect.collectAsState(controller.getPlaylist(), composer, 0);
        ReadableState playerState = StateCollect.collectAsState(controller.getState(), composer, 0);
        Modifier seed = EmptyModifierChain.INSTANCE;
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        // Theme colours are ARGB in the low 32 bits; Compose colours carry them in the high half.
        long contentColor = (colors != null ? colors.contentColor : 4294967295L) << 32;
        Object scrollState = composer.rememberedValue();
        if (scrollState == ComposerSentinels.EMPTY) {
            scrollState = new ScrollState(0);
            composer.updateRememberedValue(scrollState);
        }
        Object actions = composer.rememberedValue();
        if (actions == ComposerSentinels.EMPTY) {
            actions = new QueueScreenActions(controller);
            composer.updateRememberedValue(actions);
        }
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.START, composer, 0), LayoutHelpers.verticalScroll(Paddings.symmetric(SizeModifiers.fillMaxSize(seed, 1.0f), 16.0f, 12.0f), (ScrollState) scrollState, false, 0));
        IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_close, composer, 0), null, Clickables.clickable(SizeModifiers.size(seed, 28.0f), onDismiss), contentColor, composer, 0);
        PlaybackItem current = ((PlayerState) playerState.getValue()).current;
        List songs = (List) playlist.getValue();
        for (int index = 0; index < songs.size(); index++) {
            PlaybackItem song = (PlaybackItem) songs.get(index);
            composer.startGroup(1520002, song.id);
            boolean indexChanged = composer.changedInt(index) | composer.changedInstance(drawerState);
            Object onRow = composer.rememberedValue();
            if (indexChanged || onRow == ComposerSentinels.EMPTY) {
                onRow = new QueueRowClick(drawerState, index, (byte) 0);
                composer.updateRememberedValue(onRow);
            }
            long color = current != null && current.id == song.id ? contentColor : ColorAlpha.withAlpha(contentColor, 0.72f);
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(null, IconResources.centerVertically, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f));
            LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.START, composer, 0), Paddings.symmetric(Clickables.clickable(RowWeights.weight(seed, 1.0f), (Function0) onRow), 0.0f, 6.0f));
            TextComposable.Text(song.title, null, color, PlayerUiUtils.packDouble(14.0d), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            TextComposable.Text(song.artist, null, ColorAlpha.withAlpha(color, 0.72f), PlayerUiUtils.packDouble(11.0d), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            composer.endGroup(true);
            // the row's remove: ActionRunnable kind 5 on the play-queue screen's actions
            IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_close, composer, 0), ResourceStrings.stringResource(R.string.Delete, composer), Clickables.clickable(SizeModifiers.size(seed, 24.0f), new ActionRunnable(actions, song, (byte) 5)), color, composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PanelRestart(drawerState, onDismiss, changed, (byte) 0);
        }
    }

    /** A box with modifier around content, the content at its top start; LambdaBlock kind 5 restarts it. */
    public static void renderContent(Modifier modifier, Function2 content, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1520003);
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(Alignments.topStart, false), modifier);
        content.invoke(composer, 0);
        composer.endGroup(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(modifier, content, (byte) 5);
        }
    }

    /** The items one line each, bold where the collection holds them (LambdaBlock case 19 restarts it). */
    public static void renderItems(java.util.List items, java.util.Collection chosen, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530401);
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.textColor);
        for (Object item : items) {
            TextComposable.Text(String.valueOf(item), null, color, TextUnits.sp(14), chosen.contains(item) ? FontWeight.BOLD : null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(items, chosen, changed, (byte) 19);
        }
    }
}

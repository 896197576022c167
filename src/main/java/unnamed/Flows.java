package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import androidx.lifecycle.ViewModelStoreOwner;
import com.cybenor.music.kt.R;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Helpers that R8 outlined, under the name several files call them by. Only the members a
 * compiling caller needs are here; add others as their callers are mended.
 */
public final class Flows {
    private Flows() {
    }

    /** Kotlin's check(): a false state (0) throws with the message, or "Check failed." without one. */
    public static void checkState(int state, Object message) {
        if (state == 0) {
            throw new IllegalStateException(message == null ? "Check failed." : message.toString());
        }
    }

    /** Modifier.windowInsetsPadding(insets), which the main scaffold applies for the system bars. */
    public static Modifier insetsPadding(Modifier modifier, InsetsSource insets) {
        return modifier.then(new InsetsModifier(insets));
    }

    /**
     * The main scaffold's dialog overlay, the lyrics screen: the lyrics that the scaffold's view
     * model (PlaybackViewModel) loaded for the song the player holds, without empty lines while
     * that setting is on, with the current line at the playing position, laid out by
     * LyricsContent in a box that knows its size, with the display settings of the lyrics view
     * model (resolved from the store owner when viewModel is null). onDismiss is its back.
     */
    public static void dialogPanel(Function0 onDismiss, LyricsViewModel viewModel, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530001);
        EmptyMarker empty = ComposerSentinels.EMPTY;
        ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
        if (owner == null) {
            ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
        }
        LyricsViewModel model = viewModel;
        if (model == null) {
            model = (LyricsViewModel) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(LyricsViewModel.class), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer);
        }
        PlaybackViewModel loader = (PlaybackViewModel) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer);
        PlaybackController player = model.connection.player;
        ReadableState lyrics = StateCollect.collectAsState(loader.uiState, composer, 0);
        MutableStateHolder isLoading = (MutableStateHolder) StateCollect.collectAsState(loader.loading, composer, 0);
        PlaybackItem current = ((PlayerState) StateCollect.collectAsState(player.getState(), composer, 0).getValue()).current;
        // The position is read four times a second, as the scaffold reads it.
        boolean playerChanged = composer.changedInstance(player);
        Object positions = composer.rememberedValue();
        if (playerChanged || positions == empty) {
            positions = player.positionUpdates(250L);
            composer.updateRememberedValue(positions);
        }
        MutableStateHolder position = (MutableStateHolder) StateCollect.collectAsState((kotlinx.coroutines.flow.Flow) positions, Long.valueOf(0L), composer);
        MutableStateHolder lyricsMode = (MutableStateHolder) StateCollect.collectAsState(model.lyricsMode, composer, 0);
        MutableStateHolder fontSize = (MutableStateHolder) StateCollect.collectAsState(model.fontSize, composer, 0);
        MutableStateHolder alignment = (MutableStateHolder) StateCollect.collectAsState(model.alignment, composer, 0);
        boolean removeEmpty = (Boolean) StateCollect.collectAsState(model.removeEmptyLines, composer, 0).getValue();
        MutableStateHolder showTranslation = (MutableStateHolder) StateCollect.collectAsState(model.showTranslation, composer, 0);
        MutableStateHolder showRoma = (MutableStateHolder) StateCollect.collectAsState(model.showRoma, composer, 0);
        // The shown lines and their current-line state are rebuilt when the lyrics or the
        // empty-line setting change.
        SessionBuffer buffer = (SessionBuffer) lyrics.getValue();
        boolean linesChanged = composer.changed(buffer) | composer.changed(removeEmpty);
        Object shown = composer.rememberedValue();
        if (linesChanged || shown == empty) {
            ArrayList kept = new ArrayList();
            if (buffer != null) {
                for (Object line : buffer.lines) {
                    if (!removeEmpty || !StringHelpers.isBlank(((LyricLine) line).text)) {
                        kept.add(line);
                    }
                }
            }
            shown = kept;
            composer.updateRememberedValue(shown);
        }
        List lines = (List) shown;
        Object currentLine = composer.rememberedValue();
        if (linesChanged || currentLine == empty) {
            currentLine = DerivedState.of(new LyricsScreenLambda(lines, position, (byte) 0));
            composer.updateRememberedValue(currentLine);
        }
        Object showSettings = composer.rememberedValue();
        if (showSettings == empty) {
            showSettings = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(showSettings);
        }
        Object listState = composer.rememberedValue();
        if (listState == empty) {
            listState = new ServiceGraph(0, 0);
            composer.updateRememberedValue(listState);
        }
        Object placed = composer.rememberedValue();
        if (placed == empty) {
            placed = new LyricsScreenLambda(new HashMap(), null, (byte) 1);
            composer.updateRememberedValue(placed);
        }
        Bitmap cover = ArtworkLoader.rememberArtwork(current != null ? current.coverUri : null, current != null ? current.filePath : null, 256, current != null ? current.id : 0, composer, 384);
        LyricsContent content = new LyricsContent(model, current, cover, lines, position, onDismiss, (ServiceGraph) listState, (Function2) placed, (ReadableState) currentLine, lyricsMode, fontSize, alignment, showTranslation, showRoma, isLoading, (MutableStateHolder) showSettings);
        Boxes.box(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0f), null, ComposeFunctions.rememberComposableLambda(-1411590301, content, composer), composer, 3078);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PanelRestart(viewModel, onDismiss, changed, (byte) 1);
        }
    }

    /**
     * The landscape lyrics screen's cover: the artwork of the item (its cover, else the picture in
     * its file) filling the panel over the cover's dominant colour, with the title at the bottom.
     */
    public static void coverPanel(String coverUri, String filePath, String title, long dominantColor, Modifier modifier, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-1263902311);
        Modifier seed = EmptyModifierChain.INSTANCE;
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(IconResources.bottomCenter, false), ModifierUtils.background(modifier, dominantColor));
        ArtworkImage.show(coverUri, filePath, SizeModifiers.fillMaxSize(seed, 1.0f), 512, 0, ComposeHashing.crop, composer, 0, 0);
        TextComposable.Text(title, Paddings.all(seed, 16.0f), Colors.white, TextUnits.sp(18), FontWeight.SEMI_BOLD, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 0, 0, 0);
        composer.end(true);
        composer.endReplaceGroup();
    }

    /**
     * The lyric lines in a scrolling column with contentPadding above and below, one LyricLineItem
     * per line: the current line is lineIndex, the playback position comes from positionState, and
     * onLineSelected / onLinePlaced are handed to every line. The stand-in lazy list composes every
     * line and keeps no scroll position, so listState, autoScroll and onBack change nothing here.
     */
    public static void lyricList(java.util.List lines, int lineIndex, ReadableState positionState, boolean isPlaying, float fontSize, int alignment, boolean showTranslation, boolean showRomanization, kotlin.jvm.functions.Function1 onLineSelected, Function0 onBack, ServiceGraph listState, kotlin.jvm.functions.Function2 onLinePlaced, float contentPadding, Modifier modifier, ComposerImpl composer, int changed, int changed1) {
        composer.startReplaceGroup(-1839471013);
        LyricLineItem itemContent = new LyricLineItem(fontSize, lineIndex, alignment, onLineSelected, onLinePlaced, positionState, lines, isPlaying, showTranslation, showRomanization);
        LazyLists.lazyColumn(Paddings.symmetric(modifier, 0.0f, contentPadding), listState, null, false, null, null, null, true, null, new LineItems(lines.size(), itemContent), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The centred message shown over an empty lyric list (loading, or no lyrics). */
    public static void emptyMessage(String text, Modifier modifier, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-402993716);
        TextComposable.Text(text, modifier, Colors.withAlpha(Colors.white, 0.7f), TextUnits.sp(16), null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 0, null, null, composer, 0, 0, 0);
        composer.endReplaceGroup();
    }

    /** The lazy list's content: count items, each composed by itemContent. */
    static final class LineItems implements kotlin.jvm.functions.Function1 {
        final int count;
        final LyricLineItem itemContent;

        LineItems(int count, LyricLineItem itemContent) {
            this.count = count;
            this.itemContent = itemContent;
        }

        @Override
        public Object invoke(Object scope) {
            ((LazyListScope) scope).items(this.count, null, null, this.itemContent);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A line of secondary text with the given modifier (LambdaBlock case 23 restarts it). */
    public static void label(String text, Modifier modifier, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530501);
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.secondaryTextColor);
        TextComposable.Text(text, modifier, color, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(text, modifier, changed, (byte) 23);
        }
    }

    /**
     * The download and cache settings: a close icon that runs onBack, then the download speed limit
     * and the number of parallel downloads, each a row whose tap moves it to its next choice
     * (ActionDispatcher kinds 11 and 12), then the size and folder of the downloaded files
     * (BackgroundTask2 kind 2, read on the IO dispatcher when the page opens). LambdaBlock case 21
     * restarts it.
     */
    public static void collect(Function0 onBack, VideoSource source, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530502);
        LyricsSync sync = source.a;
        ReadableState speed = StateCollect.collectAsState(sync.speedKbps, composer, 0);
        ReadableState concurrent = StateCollect.collectAsState(sync.concurrentDownloads, composer, 0);
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.textColor);
        Modifier seed = EmptyModifierChain.INSTANCE;
        IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_close, composer, 0), null, Clickables.clickable(SizeModifiers.size(seed, 28.0f), onBack), color, composer, 0);
        Function0 cycleSpeed = new ActionDispatcher(0, source, VideoSource.class, "cycleSpeed", "cycleSpeed()V", 0, (byte) 11);
        Function0 cycleConcurrent = new ActionDispatcher(0, source, VideoSource.class, "cycleConcurrent", "cycleConcurrent()V", 0, (byte) 12);
        TextComposable.Text(String.valueOf(speed.getValue()), Paddings.symmetric(Clickables.clickable(seed, cycleSpeed), 16.0f, 8.0f), color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        TextComposable.Text(String.valueOf(concurrent.getValue()), Paddings.symmetric(Clickables.clickable(seed, cycleConcurrent), 16.0f, 8.0f), color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        Object stats = composer.rememberedValue();
        if (stats == ComposerSentinels.EMPTY) {
            stats = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(stats);
        }
        MutableStateHolder cacheState = (MutableStateHolder) stats;
        Effects.launchedEffect((Function2) (scope, continuation) -> {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> cacheState.setValue(new BackgroundTask2(sync, null, (byte) 2).invokeSuspend(Unit.INSTANCE)));
            return Unit.INSTANCE;
        }, composer, sync);
        CacheStats cache = (CacheStats) cacheState.getValue();
        if (cache != null) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            label(Formatter.formatFileSize(context, cache.sizeBytes), Paddings.symmetric(seed, 16.0f, 4.0f), composer, 0);
            label(cache.path, Paddings.symmetric(seed, 16.0f, 4.0f), composer, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(source, onBack, changed, (byte) 21);
        }
    }
}

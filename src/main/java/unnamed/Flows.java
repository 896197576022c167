package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import com.cybenor.music.kt.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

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
        return new InsetsModifier(insets);
    }

    /**
     * The main scaffold's dialog overlay: the lyrics of the song the player holds, from the
     * scaffold's view model (resolved from the store owner when viewModel is null), one line
     * after the other in a scrolling column under a close icon that runs onDismiss; nothing but
     * the icon while no lyrics are loaded. The full lyrics screen (LyricsContent) needs a wrapper
     * and a view model that the tree does not hold, so this overlay shows the plain lines.
     */
    public static void dialogPanel(Function0 onDismiss, PlaybackViewModel viewModel, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530001);
        PlaybackViewModel model = viewModel;
        if (model == null) {
            ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
            if (owner == null) {
                ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            model = (PlaybackViewModel) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer);
        }
        ReadableState lyrics = StateCollect.collectAsState(model.uiState, composer, 0);
        Modifier seed = EmptyModifierChain.INSTANCE;
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        // Theme colours are ARGB in the low 32 bits; Compose colours carry them in the high half.
        long contentColor = (colors != null ? colors.contentColor : 4294967295L) << 32;
        Object scrollState = composer.rememberedValue();
        if (scrollState == ComposerSentinels.EMPTY) {
            scrollState = new ScrollState(0);
            composer.updateRememberedValue(scrollState);
        }
        BottomBarContent.startLayout(composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP_ARRANGEMENT, IconResources.centerHorizontally, composer, 0), LayoutHelpers.verticalScroll(Paddings.symmetric(SizeModifiers.fillMaxSize(seed, 1.0f), 16.0f, 12.0f), (ScrollState) scrollState, false, 0));
        IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_close, composer, 0), null, Clickables.clickable(SizeModifiers.size(seed, 28.0f), onDismiss), contentColor, composer, 0);
        SessionBuffer buffer = (SessionBuffer) lyrics.getValue();
        if (buffer != null && buffer.lines != null) {
            for (Object entry : buffer.lines) {
                LyricLine line = (LyricLine) entry;
                TextComposable.Text(line.text, Paddings.symmetric(seed, 0.0f, 4.0f), contentColor, PlayerUiUtils.packDouble(16.0d), null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 0, null, null, composer, 0, 0, 0);
            }
        }
        composer.endGroup(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PanelRestart(viewModel, onDismiss, changed, (byte) 1);
        }
    }
}

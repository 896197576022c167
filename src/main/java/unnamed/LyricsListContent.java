/*
 * The box content of the portrait lyrics screen. On each run it first decides whether it may skip.
 * If it renders, it reads every settings holder and keeps one remembered LyricsClickHandler for
 * the view model, so tapping a line seeks to that line's start. It then draws the list through
 * Flows.lyricList and, when there are no lines, an overlay message. The line list and the other
 * holders arrive from the caller unchanged for each run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.cybenor.music.kt.R;

import java.util.List;

/**
 * The portrait lyrics screen's list box content, run with the box scope, the composer and change
 * flags: the lyric list with the same settings as the landscape one, and the loading or none
 * message centred over it while there are no lines. The holders are read here, in the box's own
 * composition.
 */
public final class LyricsListContent implements Function3 {
    /**
     * Captured at construction, so a different list needs a new instance; the holders below are
     * read live on each run.
     */
    public final List lines;
    public final ReadableState lineState;
    public final LyricsViewModel viewModel;
    public final Function0 onBack;
    public final ServiceGraph listState;
    public final Function2 itemContent;
    public final ReadableState currentLine;
    public final ReadableState autoScroll;
    public final ReadableState lineSpacing;
    public final ReadableState alignment;
    public final ReadableState removeEmptyLines;
    public final ReadableState showTranslation;
    /**
     * Decides between the loading text and the no-lyrics text while the list is empty.
     */
    public final ReadableState isLoading;

    public LyricsListContent(List lines, ReadableState lineState, LyricsViewModel viewModel, Function0 onBack, ServiceGraph listState, Function2 itemContent, ReadableState currentLine, ReadableState autoScroll, ReadableState lineSpacing, ReadableState alignment, ReadableState removeEmptyLines, ReadableState showTranslation, ReadableState isLoading) {
        this.lines = lines;
        this.lineState = lineState;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.listState = listState;
        this.itemContent = itemContent;
        this.currentLine = currentLine;
        this.autoScroll = autoScroll;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
        this.removeEmptyLines = removeEmptyLines;
        this.showTranslation = showTranslation;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int changed = ((Integer) obj3).intValue();
        // When the caller has not yet said whether the scope changed (bits 2 and 4 both clear), it
        // is compared here and the result is set as 4 for changed or 2 for the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // For example, changed = 18 gives (18 & 19) == 18, so false is passed and the composer may
        // skip; any flag pattern other than 18 under that mask forces a render.
        if (!composer.shouldRender(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier seed = EmptyModifierChain.INSTANCE;
        // The holders are read here, inside the box's own composition, so a change to one of them
        // recomposes only this content; each cast expects the holder to carry a Number or a
        // Boolean.
        int lineIndex = ((Number) this.currentLine.getValue()).intValue();
        boolean autoScroll = (Boolean) this.autoScroll.getValue();
        float spacing = ((Number) this.lineSpacing.getValue()).floatValue();
        int align = ((Number) this.alignment.getValue()).intValue();
        boolean removeEmpty = (Boolean) this.removeEmptyLines.getValue();
        boolean translation = (Boolean) this.showTranslation.getValue();
        LyricsViewModel model = this.viewModel;
        boolean modelChanged = composer.changedInstance(model);
        // The handler is rebuilt only when the view model instance changes, so the list gets a
        // stable tap callback across recompositions.
        Object handler = composer.rememberedValue();
        if (modelChanged || handler == ComposerSentinels.EMPTY) {
            handler = new LyricsClickHandler(model, (byte) 1);
            composer.updateRememberedValue(handler);
        }
        Flows.lyricList(this.lines, lineIndex, this.lineState, autoScroll, spacing, align, removeEmpty, translation, (Function1) handler, this.onBack, this.listState, this.itemContent, 40.0f, ModifierDefaults.fillMaxSize, composer, 0, 3504);
        // The overlay is centred in the box and shows only while the list is empty, e.g. once
        // loading ends with no lines it reads lyric_none.
        if (this.lines.isEmpty()) {
            composer.startReplaceGroup(-1486265005);
            Flows.emptyMessage(ResourceStrings.stringResource(((Boolean) this.isLoading.getValue()).booleanValue() ? R.string.lyric_loading : R.string.lyric_none, composer), BoxScopeHolder.instance.align(seed, IconResources.contentCenter), composer, 0);
        } else {
            // An empty group keeps the group structure matched when there are lines.
            composer.startReplaceGroup(1170568292);
        }
        // Closes whichever replace group the branch above opened.
        composer.end(false);
        return Unit.INSTANCE;
    }
}

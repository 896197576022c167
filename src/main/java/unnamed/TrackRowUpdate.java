/*
 * Keeps every argument of one AppUtils.ShowTrackRow call, so the same lyric row can be drawn again
 * later with the composer passed to invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.ShowTrackRow. */
public final class TrackRowUpdate implements Function2 {
    final LyricLine line;
    final boolean current;
    final double progress;
    final Function0 onClick;
    final Modifier modifier;
    final float fontSize;
    final int alignment;
    final boolean showTranslation;
    final boolean showRomanization;
    final float scale;
    final float textScale;
    final Function1 onPlaced;
    /**
     * The caller's changed mask. It is replayed with its lowest bit set.
     */
    final int changed;

    /**
     * The parameters come in ShowTrackRow's own order, so a call site can pass its arguments
     * straight through.
     */
    public TrackRowUpdate(LyricLine line, boolean current, double progress, Function0 onClick, Modifier modifier, float fontSize, int alignment, boolean showTranslation,
            boolean showRomanization, float scale, float textScale, Function1 onPlaced, int changed) {
        this.line = line;
        this.current = current;
        this.progress = progress;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.showTranslation = showTranslation;
        this.showRomanization = showRomanization;
        this.scale = scale;
        this.textScale = textScale;
        this.onPlaced = onPlaced;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only the composer comes from the caller, and the force argument is ignored. A restart
        // therefore redraws the row with the values of the call that built this block.
        AppUtils.ShowTrackRow(line, current, progress, onClick, modifier, fontSize, alignment, showTranslation, showRomanization, scale, textScale, onPlaced,
                (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

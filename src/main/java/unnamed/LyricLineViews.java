/*
 * Forwards the lyric line row call unchanged to AppUtils.ShowTrackRow, with every argument in the
 * same order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The lyric line row (AppUtils.ShowTrackRow) under the name LyricLineItem calls it by. */
public final class LyricLineViews {
    /**
     * Not instantiable; only the static forwarder is used.
     */
    private LyricLineViews() {
    }

    public static void lyricLine(LyricLine line, boolean current, double progress, Function0 onClick, Modifier modifier, float fontSize, int alignment,
            boolean showTranslation, boolean showRomanization, float scale, float textScale, Function1 onHeight, ComposerImpl composer, int changed) {
        // The change flags pass through untouched, so they must match ShowTrackRow's parameters.
        AppUtils.ShowTrackRow(line, current, progress, onClick, modifier, fontSize, alignment, showTranslation, showRomanization, scale, textScale, onHeight, composer, changed);
    }
}

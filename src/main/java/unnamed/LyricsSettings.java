/*
 * Loads the lyrics display settings from the "lyrics" shared preferences into MutableStateFlows,
 * each paired with a ReadOnlyStateView for read-only access. Each value is read once in the
 * constructor with a default. An out-of-range source index falls back to Auto, and the alignment
 * is clamped to the range 0 to 2. The only write back to the preferences is the alignment
 * migration.
 */
package unnamed;

import kotlin.Result;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LyricsSettings {
    public final SharedPreferences prefs;
    public final MutableStateFlow lyricsMode;
    public final ReadOnlyStateView lyricsModeStore;
    public final MutableStateFlow sourceMode;
    public final ReadOnlyStateView sourceModeStore;
    public final MutableStateFlow alignmentMode;
    public final ReadOnlyStateView alignmentModeStore;
    public final MutableStateFlow fontSizeValue;
    public final ReadOnlyStateView fontSizeStore;
    public final MutableStateFlow removeEmptyLines;
    public final ReadOnlyStateView removeEmptyLinesStore;
    public final MutableStateFlow showTranslation;
    public final ReadOnlyStateView showTranslationStore;
    public final MutableStateFlow showRomanization;
    public final ReadOnlyStateView showRomanizationStore;

    public LyricsSettings(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("lyrics", 0);
        MutableStateFlow modeState = StateFlowKt.MutableStateFlow(prefs.getBoolean("lyrics_mode", false));
        this.lyricsMode = modeState;
        this.lyricsModeStore = new ReadOnlyStateView(modeState);
        Object source;
        try {
            // An index past the end of entryList throws. The catch turns it into a Result.Failure
            // marker, which the next step replaces with LyricsSourceMode.Auto.
            source = (LyricsSourceMode) LyricsSourceMode.entryList.get(prefs.getInt("lyrics_source_mode", 0));
        } catch (Throwable e) {
            source = new Result.Failure(e);
        }
        MutableStateFlow sourceState = StateFlowKt.MutableStateFlow(source instanceof Result.Failure ? LyricsSourceMode.Auto : source);
        this.sourceMode = sourceState;
        this.sourceModeStore = new ReadOnlyStateView(sourceState);
        int alignment = 0;
        // Older installs are reset to the default alignment once
        if (!prefs.getBoolean("lyrics_alignment_migrated_v2", false)) {
            // The flag and the 0 alignment are written together with apply, so alignment stays 0
            // on this launch and is read back from the preferences, clamped, on later ones.
            prefs.edit().putBoolean("lyrics_alignment_migrated_v2", true).putInt("lyrics_alignment", 0).apply();
        } else {
            // coerceIn keeps the stored value within 0 to 2: a stored 5 becomes 2 and -1 becomes
            // 0.
            alignment = RangesKt.coerceIn(prefs.getInt("lyrics_alignment", 0), 0, 2);
        }
        MutableStateFlow alignState = StateFlowKt.MutableStateFlow(alignment);
        this.alignmentMode = alignState;
        this.alignmentModeStore = new ReadOnlyStateView(alignState);
        // Font size defaults to 22 when nothing is stored; empty-line removal, translation and
        // romanization default to true.
        MutableStateFlow fontSizeState = StateFlowKt.MutableStateFlow(prefs.getFloat("lyrics_font_size", 22.0f));
        this.fontSizeValue = fontSizeState;
        this.fontSizeStore = new ReadOnlyStateView(fontSizeState);
        MutableStateFlow removeEmptyState = StateFlowKt.MutableStateFlow(prefs.getBoolean("lyrics_remove_empty_lines", true));
        this.removeEmptyLines = removeEmptyState;
        this.removeEmptyLinesStore = new ReadOnlyStateView(removeEmptyState);
        MutableStateFlow translationState = StateFlowKt.MutableStateFlow(prefs.getBoolean("lyrics_show_translation", true));
        this.showTranslation = translationState;
        this.showTranslationStore = new ReadOnlyStateView(translationState);
        MutableStateFlow romaState = StateFlowKt.MutableStateFlow(prefs.getBoolean("lyrics_show_roma", true));
        this.showRomanization = romaState;
        this.showRomanizationStore = new ReadOnlyStateView(romaState);
    }
}

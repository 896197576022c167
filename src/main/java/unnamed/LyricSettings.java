/*
 * Keeps the desktop-lyric display settings in the "desktop_lyric" shared preferences and mirrors
 * each one in a MutableStateFlow, which observers see read-only through a matching StateFlow. The
 * constructor loads every value once, clamping font size and vertical position and writing any
 * corrected value back. The setters update the in-memory flow first and persist second with
 * apply(), so collectors see a change before the asynchronous disk write. Lock changes and float
 * updates also notify optional callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class LyricSettings {

    /**
     * Seven selectable colour ints, held as boxed Integers in a read-only Kotlin list.
     */
    public static final List LYRIC_COLOR_PALETTE = CollectionsKt.listOf(new Integer[]{
        0xFFFFFFFF, 0xFFFFE082, 0xFFFF7043, 0xFFEC407A, 0xFFEF5350, 0xFF26C6DA, 0xFFFFCA28
    });

    public final SharedPreferences prefs;

    public final MutableStateFlow fontSizeState;
    public final StateFlow fontSizeBinding;

    public final MutableStateFlow textColorState;
    public final StateFlow textColorBinding;

    public final MutableStateFlow highlightColorState;
    public final StateFlow highlightColorBinding;

    public final MutableStateFlow bgOpacityState;
    public final StateFlow bgOpacityBinding;

    public final MutableStateFlow posYRatioState;
    public final StateFlow posYRatioBinding;

    public final MutableStateFlow lockedState;
    public final StateFlow lockedBinding;

    public final MutableStateFlow enabledState;
    public final StateFlow enabledBinding;

    public Function1 changeListener;

    /**
     * Optional callback, given the new lock value as a Boolean after setLocked has persisted it.
     */
    public Function1 onLockChanged;

    /**
     * Optional no-argument callback that updateFloatPref runs after the flow changes and before
     * the preference write.
     */
    public Function0 onSettingsChanged;

    public LyricSettings(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences("desktop_lyric", 0);

        float rawFontSize = this.prefs.getFloat("font_size_sp", 20.0F);
        // A stored size outside 14..32 sp is clamped and saved back, so 40 becomes 32 and 10
        // becomes 14. An in-range value causes no write.
        float clampedFontSize = RangesKt.coerceIn(rawFontSize, 14.0F, 32.0F);
        if (clampedFontSize != rawFontSize) {
            this.prefs.edit().putFloat("font_size_sp", clampedFontSize).apply();
        }
        this.fontSizeState = ScrollBounds.createState(Float.valueOf(clampedFontSize));
        this.fontSizeBinding = FlowKt.asStateFlow(this.fontSizeState);

        // Colours and opacity are taken as stored, with no range check.
        this.textColorState = ScrollBounds.createState(Integer.valueOf(this.prefs.getInt("text_color", 0xB3FFFFFF)));
        this.textColorBinding = FlowKt.asStateFlow(this.textColorState);

        this.highlightColorState = ScrollBounds.createState(Integer.valueOf(this.prefs.getInt("highlight_color", 0xFFFFE082)));
        this.highlightColorBinding = FlowKt.asStateFlow(this.highlightColorState);

        this.bgOpacityState = ScrollBounds.createState(Float.valueOf(this.prefs.getFloat("bg_opacity", 0.3F)));
        this.bgOpacityBinding = FlowKt.asStateFlow(this.bgOpacityState);

        float rawPosY = this.prefs.getFloat("pos_y_ratio", 0.75F);
        // The vertical ratio is kept within 0.1..0.95 the same way, so a stored 1.2 is written
        // back as 0.95.
        float clampedPosY = RangesKt.coerceIn(rawPosY, 0.1F, 0.95F);
        if (clampedPosY != rawPosY) {
            this.prefs.edit().putFloat("pos_y_ratio", clampedPosY).apply();
        }
        this.posYRatioState = ScrollBounds.createState(Float.valueOf(clampedPosY));
        this.posYRatioBinding = FlowKt.asStateFlow(this.posYRatioState);

        this.lockedState = ScrollBounds.createState(Boolean.valueOf(this.prefs.getBoolean("locked", false)));
        this.lockedBinding = FlowKt.asStateFlow(this.lockedState);

        this.enabledState = ScrollBounds.createState(Boolean.valueOf(this.prefs.getBoolean("enabled", false)));
        this.enabledBinding = FlowKt.asStateFlow(this.enabledState);
    }

    /**
     * Unlike setLocked, this fires no callback, so observers learn of the change only through
     * enabledBinding.
     */
    public final void setEnabled(boolean enabled) {
        this.enabledState.setValue(Boolean.valueOf(enabled));
        this.prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public final void setLocked(boolean locked) {
        this.lockedState.setValue(Boolean.valueOf(locked));
        this.prefs.edit().putBoolean("locked", locked).apply();
        Boolean value = Boolean.valueOf(locked);
        Function1 callback = this.onLockChanged;
        if (callback != null) {
            callback.invoke(value);
        }
    }

    /**
     * This is the shared path for float settings: the caller passes the key and its flow, e.g.
     * ("bg_opacity", bgOpacityState, 0.5f). Nothing is clamped here, so font size and position are
     * clamped again only on the next construction.
     */
    public final void updateFloatPref(String key, MutableStateFlow state, Float value) {
        state.setValue(value);
        Function0 callback = this.onSettingsChanged;
        if (callback != null) {
            callback.invoke();
        }
        this.prefs.edit().putFloat(key, value.floatValue()).apply();
    }
}

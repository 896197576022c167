package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Settings for the desktop lyric overlay, stored in the "desktop_lyric" preferences file. Each
 * value lives in a mutable state and is exposed read-only through its matching binding.
 */
public final class LyricSettings {

    public static final List LYRIC_COLOR_PALETTE = CommonUtils.asListOrEmpty(new Integer[]{
        0xFFFFFFFF, 0xFFFFE082, 0xFFFF7043, 0xFFEC407A, 0xFFEF5350, 0xFF26C6DA, 0xFFFFCA28
    });

    public final SharedPreferences prefs;

    public final StateFlowImpl fontSizeState;
    public final ReadOnlyStateFlow fontSizeBinding;

    public final StateFlowImpl textColorState;
    public final ReadOnlyStateFlow textColorBinding;

    public final StateFlowImpl highlightColorState;
    public final ReadOnlyStateFlow highlightColorBinding;

    public final StateFlowImpl bgOpacityState;
    public final ReadOnlyStateFlow bgOpacityBinding;

    public final StateFlowImpl posYRatioState;
    public final ReadOnlyStateFlow posYRatioBinding;

    public final StateFlowImpl lockedState;
    public final ReadOnlyStateFlow lockedBinding;

    public final StateFlowImpl enabledState;
    public final ReadOnlyStateFlow enabledBinding;

    public ValueCallback changeListener;

    public ValueCallback onLockChanged;

    public SettingsCallback onSettingsChanged;

    public LyricSettings(Context context) {
        this.prefs = context.getSharedPreferences("desktop_lyric", 0);

        float rawFontSize = this.prefs.getFloat("font_size_sp", 20.0F);
        // Font size is kept within 14..32 sp. An out-of-range stored value, for example 40, loads
        // as 32 and is written back so later loads agree.
        float clampedFontSize = FloatMath.clamp(rawFontSize, 14.0F, 32.0F);
        if (clampedFontSize != rawFontSize) {
            this.prefs.edit().putFloat("font_size_sp", clampedFontSize).apply();
        }
        this.fontSizeState = ScrollBounds.createState(Float.valueOf(clampedFontSize));
        this.fontSizeBinding = new ReadOnlyStateFlow(this.fontSizeState);

        this.textColorState = ScrollBounds.createState(Integer.valueOf(this.prefs.getInt("text_color", 0xB3FFFFFF)));
        this.textColorBinding = new ReadOnlyStateFlow(this.textColorState);

        this.highlightColorState = ScrollBounds.createState(Integer.valueOf(this.prefs.getInt("highlight_color", 0xFFFFE082)));
        this.highlightColorBinding = new ReadOnlyStateFlow(this.highlightColorState);

        // Colors and background opacity are taken as stored, without any range check.
        this.bgOpacityState = ScrollBounds.createState(Float.valueOf(this.prefs.getFloat("bg_opacity", 0.3F)));
        this.bgOpacityBinding = new ReadOnlyStateFlow(this.bgOpacityState);

        float rawPosY = this.prefs.getFloat("pos_y_ratio", 0.75F);
        // The vertical position ratio is kept within 0.1..0.95 and defaults to 0.75. A stored
        // value outside that range is corrected in the file.
        float clampedPosY = FloatMath.clamp(rawPosY, 0.1F, 0.95F);
        if (clampedPosY != rawPosY) {
            this.prefs.edit().putFloat("pos_y_ratio", clampedPosY).apply();
        }
        this.posYRatioState = ScrollBounds.createState(Float.valueOf(clampedPosY));
        this.posYRatioBinding = new ReadOnlyStateFlow(this.posYRatioState);

        this.lockedState = ScrollBounds.createState(Boolean.valueOf(this.prefs.getBoolean("locked", false)));
        this.lockedBinding = new ReadOnlyStateFlow(this.lockedState);

        this.enabledState = ScrollBounds.createState(Boolean.valueOf(this.prefs.getBoolean("enabled", false)));
        this.enabledBinding = new ReadOnlyStateFlow(this.enabledState);
    }

    /**
     * No callback runs here, unlike setLocked.
     */
    public final void setEnabled(boolean enabled) {
        this.enabledState.updateState(null, Boolean.valueOf(enabled));
        this.prefs.edit().putBoolean("enabled", enabled).apply();
    }

    /**
     * The state is set and persisted before onLockChanged runs, so the callback already sees the
     * new value through lockedBinding.
     */
    public final void setLocked(boolean locked) {
        this.lockedState.updateState(null, Boolean.valueOf(locked));
        this.prefs.edit().putBoolean("locked", locked).apply();
        Boolean value = Boolean.valueOf(locked);
        ValueCallback callback = this.onLockChanged;
        if (callback != null) {
            callback.invoke(value);
        }
    }

    /**
     * The order is state, then onSettingsChanged, then persistence. A null value fails at unboxing
     * only after the state and the callback have already taken it.
     */
    public final void updateFloatPref(String key, StateFlowImpl state, Float value) {
        state.updateState(null, value);
        SettingsCallback callback = this.onSettingsChanged;
        if (callback != null) {
            callback.onChanged();
        }
        this.prefs.edit().putFloat(key, value.floatValue()).apply();
    }
}

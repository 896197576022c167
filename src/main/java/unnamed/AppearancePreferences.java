/*
 * Keeps the app's appearance settings in the private "appearance" SharedPreferences file and
 * mirrors each one in a MutableStateFlow, several exposed as read-only StateFlow views for
 * observers. The constructor loads every value once. The setters update the flows first and then
 * persist the same values with apply(). The discover background mode is the central setting:
 * setDiscoverBgMode keeps the frosted and monet flags in step with it, and setCustomBackground
 * switches to it when a path is set. When no mode is stored, the constructor derives one from
 * those flags and the path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AppearancePreferences {

    public final SharedPreferences prefs;
    public final Context context;
    public final MutableStateFlow startupPageIndex;
    public final StateFlow startupPageIndexState;
    public final MutableStateFlow customBgPath;
    public final StateFlow customBgPathState;
    public final MutableStateFlow customBgOpacity;
    public final MutableStateFlow monetBgEnabled;
    public final StateFlow monetBgEnabledState;
    public final MutableStateFlow frostedBgEnabled;
    public final MutableStateFlow discoverBgMode;
    public final StateFlow discoverBgModeState;

    public AppearancePreferences(Context context) {
        context.getClass();
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("appearance", Context.MODE_PRIVATE);
        this.prefs = prefs;
        // The startup page index defaults to 2 when nothing is stored.
        this.startupPageIndex = ScrollBounds.stateOf(Integer.valueOf(prefs.getInt("startup_page_index", 2)));
        this.startupPageIndexState = FlowKt.asStateFlow(startupPageIndex);
        String str = this.prefs.getString("custom_bg_path", null);
        // An empty stored path is treated as no path, so the flow holds null in both cases.
        // setCustomBackground relies on this when it stores "" for a null path.
        this.customBgPath = ScrollBounds.stateOf(str == null || str.length() <= 0 ? null : str);
        this.customBgPathState = FlowKt.asStateFlow(customBgPath);
        this.customBgOpacity = ScrollBounds.stateOf(Float.valueOf(this.prefs.getFloat("custom_bg_opacity", 0.5f)));
        this.monetBgEnabled = ScrollBounds.stateOf(this.prefs.getBoolean("monet_bg_enabled", false));
        this.monetBgEnabledState = FlowKt.asStateFlow(monetBgEnabled);
        this.frostedBgEnabled = ScrollBounds.stateOf(this.prefs.getBoolean("frosted_bg_enabled", true));
        FlowKt.asStateFlow(frostedBgEnabled);
        int int_discoverBgMode = prefs.getInt("discover_bg_mode", -1);
        Object discoverBgModeObject;
        // A stored index is used only when it falls inside DiscoverBgMode.MODES. The default of -1
        // (key absent) or an out-of-range value falls through to the derivation below.
        if (int_discoverBgMode >= 0 && int_discoverBgMode < DiscoverBgMode.MODES.size()) {
            discoverBgModeObject = DiscoverBgMode.MODES.get(int_discoverBgMode);
        } else {
            // Derive the mode from the older boolean and path settings
            boolean boolean_frostedBgEnabled = prefs.getBoolean("frosted_bg_enabled", true);
            // The derivation checks in priority order: frosted (default true), then monet, then a
            // non-empty custom path, else FROSTED. Example: frosted false, monet false and path
            // "bg.png" give CUSTOM.
            if (boolean_frostedBgEnabled) {
                discoverBgModeObject = DiscoverBgMode.FROSTED;
            } else {
                boolean boolean_monetBgEnabled = prefs.getBoolean("monet_bg_enabled", false);
                if (boolean_monetBgEnabled) {
                    discoverBgModeObject = DiscoverBgMode.MONET;
                } else {
                    String custom_bg_path = prefs.getString("custom_bg_path", null);
                    boolean custom_bg_path_empty = custom_bg_path == null || custom_bg_path.length() == 0;
                    if (!custom_bg_path_empty) {
                        discoverBgModeObject = DiscoverBgMode.CUSTOM;
                    } else {
                        discoverBgModeObject = DiscoverBgMode.FROSTED;
                    }
                }
            }
        }
        this.discoverBgMode = ScrollBounds.stateOf(discoverBgModeObject);
        this.discoverBgModeState = FlowKt.asStateFlow(discoverBgMode);
    }

    public static void setCustomBackground(AppearancePreferences preferences, String local_customBgPath) {
        float customBgOpacity_float = ((Number) preferences.customBgOpacity.getValue()).floatValue();
        preferences.getClass();
        // The current opacity, not a new one, is clamped into [0.1, 1]; 0.05 becomes 0.1 and 0.5
        // stays 0.5. The clamped value is then written back to both the flow and the file.
        float opacity = RangesKt.coerceIn(
                customBgOpacity_float,
                0.1f,
                1f);
        // Update in-memory state
        preferences.customBgPath.setValue(local_customBgPath);
        preferences.customBgOpacity.setValue(opacity);
        // Update persisted state via edit
        preferences.prefs.edit()
                .putString("custom_bg_path", local_customBgPath != null ? local_customBgPath : "")
                .putFloat("custom_bg_opacity", opacity)
                .apply();
        // Only a non-empty path switches the mode to CUSTOM. Clearing the path leaves the current
        // mode as it is.
        if (local_customBgPath != null && local_customBgPath.length() != 0) {
            preferences.setDiscoverBgMode(DiscoverBgMode.CUSTOM);
        }
    }

    public static int floatToChannel(float f) {
        // Maps a 0..1 channel to 0..255. For example, 0.5 gives 127.5, which rounds to 128.
        // Out-of-range input is clamped, so 1.2 (306) gives 255 and -0.1 gives 0.
        int scaled = MathKt.roundToInt(f * 255.0f);
        return RangesKt.coerceIn(scaled, 0, 255);
    }

    /**
     * Converts 8-bit RGB to a hue in degrees [0, 360) plus saturation and lightness in [0, 1].
     * Example: (255, 0, 0) gives space 1 and l 0.5, so s = 1 / (1 - |0|) = 1 and the hue is 0.
     */
    public static TripleValue rgbToHsl(int r8, int g8, int b8) {
        double r = r8 / 255.0;
        double g = g8 / 255.0;
        double b = b8 / 255.0;
        double max = Math.max(r, Math.max(g, b));
        double min = Math.min(r, Math.min(g, b));
        double space = max - min;
        double l = (max + min) / 2.0;
        // Gray input (max == min) leaves both saturation and hue at 0.
        boolean zero_space = space == 0.0;
        double s = 0.0;
        if (!zero_space) {
            double value = Math.abs((l * 2.0) - 1.0);
            // The divisor 1 - |2l - 1| is floored at 1e-9, so it is never zero.
            s = space / (1 - value < 1.0E-9d ? 1.0E-9d : 1 - value);
        }
        double h = 0.0;
        if (space != 0.0) {
            if (max == r) {
                // Java's % keeps the sign, so g < b yields a negative angle here. Magenta (255, 0,
                // 255) gives -60, which the wrap below turns into 300.
                h = (((g - b) / space) % 6.0) * 60.0;
            } else if (max == g) {
                h = ((((b - r) / space) + 2.0) * 60.0);
            } else {
                h = ((((r - g) / space) + 4.0) * 60.0);
            }
        }
        // Shifts negative hues into range: -60 becomes 300, while 240 stays 240.
        double hue = (h + 360.0) % 360.0;
        double sat = RangesKt.coerceIn(s, 0.0, 1.0);
        return new TripleValue(Double.valueOf(hue), Double.valueOf(sat), Double.valueOf(l));
    }

    public final void setDiscoverBgMode(DiscoverBgMode mode) {
        mode.getClass();
        // Both booleans are derived from the mode, so at most one of frosted and monet is true,
        // and CUSTOM clears both.
        this.discoverBgMode.setValue(mode);
        boolean frosted = mode == DiscoverBgMode.FROSTED;
        this.frostedBgEnabled.setValue(frosted);
        boolean monet = mode == DiscoverBgMode.MONET;
        this.monetBgEnabled.setValue(monet);
        // The mode is persisted as its ordinal, and the constructor reads it back by index into
        // DiscoverBgMode.MODES. It therefore round-trips only while MODES lists the modes in
        // ordinal order. Rewriting the booleans keeps the constructor's fallback derivation
        // consistent with the chosen mode.
        this.prefs.edit()
                .putInt("discover_bg_mode", mode.ordinal())
                .putBoolean("frosted_bg_enabled", frosted)
                .putBoolean("monet_bg_enabled", monet)
                .apply();
    }
}

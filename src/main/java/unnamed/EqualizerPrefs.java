/*
 * Loads equalizer settings from the "equalizer" SharedPreferences file into one ScreenState,
 * exposes it through a read-only StateFlow, and writes it back on save. The constructor parses and
 * clamps the stored values once. saveSettings replaces the in-memory state first and then queues
 * the preference writes with apply, so collectors see the change before it reaches storage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EqualizerPrefs {
    public final SharedPreferences prefs;
    public final MutableStateFlow state;
    /**
     * Read-only view of state; every value passed to saveSettings appears here.
     */
    public final StateFlow stateFlow;

    public EqualizerPrefs(Context context) {
        this.prefs = context.getSharedPreferences("equalizer", 0);
        int[] shelfFrequencies = EqualizerPresets.shelfFrequencies;
        boolean enabled = this.prefs.getBoolean("eq_enabled", false);
        String preset = this.prefs.getString("eq_preset", "flat");
        if (preset == null) {
            preset = "flat";
        }

        String storedGains = this.prefs.getString("eq_band_gains", "");
        String gainsText;
        if (storedGains == null) {
            gainsText = "";
        } else {
            gainsText = storedGains;
        }

        double[] bandGains;
        // A missing or blank key gives five flat bands.
        if (StringsKt.isBlank(gainsText)) {
            bandGains = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
        } else {
            Iterable parts = StringsKt.split(gainsText, new char[]{','}, false, 0);
            ArrayList<Double> parsed = new ArrayList<>();

            // Unparseable pieces are dropped rather than zeroed, so later values shift left:
            // "1.5,x,-3" parses to [1.5, -3] and loads as [1.5, -3, 0, 0, 0].
            for (String part : (Iterable<String>) parts) {
                Double gain = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) part).toString());
                if (gain != null) {
                    parsed.add(gain);
                }
            }

            bandGains = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};

            // Exactly five bands are kept: values past the fifth are ignored, and missing ones
            // default to 0.
            for (int i = 0; i < 5; ++i) {
                bandGains[i] = (i >= 0 && i < parsed.size()) ? parsed.get(i) : (Double) 0.0;
            }
        }

        // Stored ints are clamped on load: bass boost and loudness to 0..100, and crossfade
        // duration to 0..12 with a default of 4. saveSettings writes values without clamping.
        int bassBoost = RangesKt.coerceIn(this.prefs.getInt("eq_bass_boost", 0), 0, 100);
        int loudness = RangesKt.coerceIn(this.prefs.getInt("eq_loudness", 0), 0, 100);
        boolean spatial = this.prefs.getBoolean("eq_spatial", false);
        boolean crossfade = this.prefs.getBoolean("eq_crossfade", false);
        int crossfadeDuration = RangesKt.coerceIn(this.prefs.getInt("eq_crossfade_dur", 4), 0, 12);


        this.state = StateFlowKt.MutableStateFlow(new ScreenState(
                enabled,
                preset,
                bandGains,
                bassBoost,
                loudness,
                spatial,
                crossfade,
                crossfadeDuration
        ));
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }

    public final void saveSettings(ScreenState settings) {
        // Update StateFlow
        this.state.setValue(settings);

        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("eq_enabled", settings.enabled)
                .putString("eq_preset", settings.preset);
        int[] shelfFrequencies = EqualizerPresets.shelfFrequencies;

        // Serialize band gains as comma-separated values
        StringBuilder builder = new StringBuilder();
        for (double gain : settings.bandGains) {
            if (builder.length() > 0) builder.append(",");
            // Whole gains are written as integers and others with one decimal under Locale.ROOT,
            // so the decimal mark is always '.' and never clashes with the ',' delimiter. For
            // example, 3.0 becomes "3" and 2.26 becomes "2.3". Every entry of bandGains is
            // written, not just five.
            builder.append(gain == (long) gain ? String.valueOf((long) gain) : String.format(Locale.ROOT, "%.1f", gain));
        }

        editor.putString("eq_band_gains", builder.toString())
                .putInt("eq_bass_boost", settings.bassStrength)
                .putInt("eq_loudness", settings.loudnessGain)
                .putBoolean("eq_spatial", settings.spatial)
                .putBoolean("eq_crossfade", settings.crossfade)
                .putInt("eq_crossfade_dur", settings.crossfadeDuration)
                .apply();
    }

}

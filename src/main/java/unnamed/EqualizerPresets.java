/*
 * Holds the named equalizer presets as ten gains each, matching bandFrequencies. It resamples a
 * curve to other frequencies by log-frequency linear interpolation, which shelfGains uses to map a
 * preset onto the five shelfFrequencies. presets is filled in the static block from presetArray,
 * so it keeps presetArray's order. formatFrequency renders a frequency as Hz or kHz text.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public abstract class EqualizerPresets {

    /**
     * Each row gives ten gains in bandFrequencies order, from 31 Hz up to 16000 Hz.
     */
    private static final Pair[] presetArray = {
            new Pair("flat",        toDoubleArray(0,0,0,0,0,0,0,0,0,0)),
            new Pair("pop",         toDoubleArray(-2,5,7,7,3,0,-2,-2,-2,-2)),
            new Pair("rock",        toDoubleArray(8,5,-6,-3,0,4,9,11,11,11)),
            new Pair("jazz",        toDoubleArray(0,0,2,4,3,0,-2,-3,-2,0)),
            new Pair("classical",   toDoubleArray(0,0,0,0,0,0,-7,-7,-7,-10)),
            new Pair("vocal",       toDoubleArray(-2,-1,2,5,5,3,1,0,-1,-2)),
            new Pair("hiphop",      toDoubleArray(6,5,2,0,-2,-1,2,4,5,3)),
            new Pair("blues",       toDoubleArray(2,3,4,2,1,0,-1,-2,-1,0)),
            new Pair("dance",       toDoubleArray(10,7,2,0,0,-6,-7,-7,-2,-2)),
            new Pair("bass",        toDoubleArray(8,10,7,4,1,-2,-5,-7,-8,-9)),
            new Pair("electronic",  toDoubleArray(8,6,0,-6,-5,0,8,10,10,9)),
            new Pair("metal",       toDoubleArray(9,7,0,-5,-3,0,7,10,11,10)),
            new Pair("piano",       toDoubleArray(-1,0,2,5,4,2,1,-1,-1,-2)),
            new Pair("cinema",      toDoubleArray(6,5,3,2,2,3,4,4,3,2)),
            new Pair("car",         toDoubleArray(7,6,4,2,1,1,2,3,3,3))
    };

    /** 均衡器预设项 */
    public static final LinkedHashMap presets;

    public static final int[] shelfFrequencies = {60, 250, 1000, 4000, 12000};

    public static final int[] bandFrequencies = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    /**
     * Of these names, "custom" has no entry in presets, so shelfGains returns null for it.
     */
    public static final List<String> genres = ArraysKt.asList(new String[]{
            "custom", "rock", "jazz", "pop", "classical", "hiphop", "blues", "electronic", "metal"});

    /**
     * An empty argument list gives an empty array.
     */
    public static double[] toDoubleArray(int... values) {
        List<Double> list = new ArrayList<>(values.length);
        for (int number : values) {
            list.add((double) number);
        }

        double[] result = new double[list.size()];
        int index = 0;

        for (double value : list) {
            result[index] = value;
            ++index;
        }

        return result;
    }

    public static double[] interpolate(double[] gains, int[] bands, int[] targets) {

        // A length mismatch is reported through ErrorReporter.fail; the null return is reached
        // only if that call returns.
        if (gains.length != bands.length) {
            ErrorReporter.fail("增益与频段长度必须一致");
            return null;
        }

        // With no bands, every target gets gain 0.
        if (bands.length == 0) {
            return new double[targets.length];
        }

        double[] applyedGains = new double[targets.length];

        for (int i = 0; i < targets.length; ++i) {
            double freq = targets[i];
            if (bands.length == 1) {
                applyedGains[i] = gains[0];
            } else {
                // Targets at or outside the band range take the nearest end gain, so 20 Hz gets
                // gains[0] and 20000 Hz gets the last gain.
                double gain = freq <= (double) bands[0] ? gains[0] :
                        (freq >= (double) bands[bands.length - 1] ? gains[gains.length - 1] :
                                interpolateMonotonic(gains, bands, freq));
                applyedGains[i] = gain;
            }
        }

        return applyedGains;
    }

    public static double interpolateMonotonic(double[] gains, int[] freqs, double freq) {
        /** 找到浮点频率左侧最近的整数频率 */
        int leftIdx = 0;
        // bands must be ascending. The loop stops at the last band below freq, e.g. freq 1000
        // leaves leftIdx at 4 (500 Hz), because 1000 is not below 1000.
        for (int i = 0; i + 1 < freqs.length; i++) {
            if (freqs[i + 1] < freq) leftIdx = i + 1;
            else break;
        }
        int lower = freqs[leftIdx];
        int upper = (leftIdx + 1 >= 0 && leftIdx + 1 < freqs.length) ? freqs[leftIdx + 1] : lower;
        double fractionalIndex;
        // Falls back to the left gain when no higher band follows or the bands are not increasing.
        if (upper <= lower) {
            fractionalIndex = gains[leftIdx];
        } else {
            /** alpha 在频谱上呈对数分布 */
            double alpha = Math.log(freq / lower) / Math.log((double) upper / lower);
            double lGain = gains[leftIdx];
            double rGain = (leftIdx + 1 >= 0 && leftIdx + 1 < gains.length) ? gains[leftIdx + 1] : lGain;
            // For the 60 Hz shelf of "pop": lower 31, upper 62 and alpha = log(60/31)/log 2 ≈
            // 0.953, so the gain is -2 + 7 × 0.953 ≈ 4.67. An exact band such as 1000 gives alpha
            // 1 and that band's own gain.
            fractionalIndex = lGain + (rGain - lGain) * alpha;
        }
        return fractionalIndex;
    }

    /**
     * The equalizer page's preset choice: the preset's curve at the five shelf frequencies that the
     * settings keep, or null for a name the table lacks.
     */
    public static double[] shelfGains(String name) {
        double[] gains = (double[]) presets.get(name);
        return gains == null ? null : interpolate(gains, bandFrequencies, shelfFrequencies);
    }

    public static String formatFrequency(int freq) {
        // Examples: 1000 gives "1kHz", 12000 gives "12kHz", 1500 gives "1.5kHz" with a
        // locale-dependent decimal mark, and 250 gives "250Hz".
        return freq >= 1000 && freq % 1000 == 0 ? (freq / 1000) + "kHz"
                : (freq >= 1000 ? String.format("%.1fkHz", freq / 1000.0) : freq + "Hz");
    }

    static {
        // Static initializers run in text order, so presetArray is filled before this line reads
        // it.
        presets = MapsKt.linkedMapOf(presetArray);
    }
}

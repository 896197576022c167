/*
 * Builds a 101-entry lookup table for an easing curve once, and a(f) reads a value and slope from
 * it by linear steps between neighbouring samples. For each of 100 evenly spaced targets, the
 * static block bisects the parameter of a cubic Bezier until one coordinate polynomial is within
 * 1e-5 of the target. It then stores the other polynomial's value at that parameter.
 */
package unnamed;

public abstract class mc {
    public static final float[] a = new float[101];

    static {
        float[] second = new float[101];
        // These lower bounds are not reset between targets, so each search starts from the
        // parameter found for the previous target.
        float low = 0.0f;
        float secondLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            // Bisect the curve parameter until the curve reaches the sampled position.
            float high = 1.0f;
            float x;
            float rest;
            float weight;
            float cube;
            while (true) {
                x = ((high - low) / 2.0f) + low;
                rest = 1.0f - x;
                weight = x * 3.0f * rest;
                cube = x * x * x;
                float value = ((x * 0.35000002f) + (rest * 0.175f)) * weight + cube;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    high = x;
                    continue;
                }
                low = x;
            }
            a[i] = ((rest * 0.5f) + x) * weight + cube;
            float secondHigh = 1.0f;
            float y;
            float restY;
            float weightY;
            float cubeY;
            while (true) {
                y = ((secondHigh - secondLow) / 2.0f) + secondLow;
                restY = 1.0f - y;
                weightY = y * 3.0f * restY;
                cubeY = y * y * y;
                float value = ((restY * 0.5f) + y) * weightY + cubeY;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    secondHigh = y;
                    continue;
                }
                secondLow = y;
            }
            second[i] = ((y * 0.35000002f) + (restY * 0.175f)) * weightY + cubeY;
        }
        // The endpoints are set to 1 directly because the loop stops at index 99.
        second[100] = 1.0f;
        a[100] = 1.0f;
    }

    public static lc a(float f) {
        float slope = 0.0f;
        float value = 1.0f;
        float d = x22.d(f, 0.0f, 1.0f);
        // The index comes from the position returned by x22.d: 0.255 gives index 25 and slope
        // (a[26] - a[25]) / 0.01. An index of 100 or more keeps value 1 and slope 0.
        int i = (int) (100.0f * d);
        if (i < 100) {
            float start = i / 100.0f;
            int next = i + 1;
            float[] table = mc.a;
            float base = table[i];
            slope = (table[next] - base) / ((next / 100.0f) - start);
            value = IntHashMixer.linear(d, start, slope, base);
        }
        return new lc(value, slope);
    }
}

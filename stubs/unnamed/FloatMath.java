// Stand-in for Kotlin's ranges coerceIn under the name the copied Compose layout code uses
// (SizedLayoutNode).
package unnamed;

public final class FloatMath {
    private FloatMath() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    /** coerceIn under the name ServerTask calls */
    public static int clampInt(int value, int minimum, int maximum) {
        return coerceIn(value, minimum, maximum);
    }

    /** Float coerceIn */
    public static float clampFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    /** Int coerceIn under the name BitmapRenderer calls */
    public static int clamp(int value, int minimum, int maximum) {
        return coerceIn(value, minimum, maximum);
    }
}

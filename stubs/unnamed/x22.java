// Stand-in, written for this program, for the Compose library class that R8 named x22 in this build: Kotlin coerceIn for float and int.
package unnamed;

public final class x22 {
    private x22() {
    }

    public static float d(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }

    public static int e(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : (value > maximum ? maximum : value);
    }
}

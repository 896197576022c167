// Stand-in for Kotlin's Float.compareTo as R8 outlined it, written for this program.
package unnamed;

public final class FloatCompare {
    private FloatCompare() {
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}

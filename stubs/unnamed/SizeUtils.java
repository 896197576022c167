// Stand-in for Jetpack Compose UI's IntSize equality on packed sizes (width high, height low 32 bits).
package unnamed;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static boolean sizesEqual(long a, long b) {
        return a == b;
    }
}

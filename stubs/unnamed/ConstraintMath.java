// Stand-in for Jetpack Compose UI's Constraints accessors: reads the four bounds back from the long
// that ConstraintOps.create packs (a stored max of 0 means unbounded).
package unnamed;

public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static boolean sameConstraints(long a, long b) {
        return a == b;
    }

    public static int minWidth(long constraints) {
        return (int) (constraints & 0xFFFFL);
    }

    public static int maxWidth(long constraints) {
        int stored = (int) ((constraints >> 16) & 0xFFFFL);
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }

    public static int minHeight(long constraints) {
        return (int) ((constraints >> 32) & 0xFFFFL);
    }

    public static int maxHeight(long constraints) {
        int stored = (int) ((constraints >> 48) & 0xFFFFL);
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }
}

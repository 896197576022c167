// Stand-in for Compose's Constraints packing: four bounds in one long, the way the callers read
// them (min and max width, min and max height; Int.MAX_VALUE is stored as 0 for "unbounded").
package unnamed;

public final class ConstraintOps {
    private ConstraintOps() {
    }

    public static void invalidSize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        long maxW = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1L;
        long maxH = maxHeight == Integer.MAX_VALUE ? 0 : maxHeight + 1L;
        return (minWidth & 0xFFFFL) | (maxW & 0xFFFFL) << 16 | (minHeight & 0xFFFFL) << 32 | (maxH & 0xFFFFL) << 48;
    }
}

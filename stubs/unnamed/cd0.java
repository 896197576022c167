// Stand-in, written for this program, for the Compose library class that R8 named cd0 in this build: the Constraints accessors on a packed long (16 bits each; 0xFFFF is unbounded).
package unnamed;

public final class cd0 {
    private cd0() {
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (long) field(minWidth) | (long) field(maxWidth) << 16 | (long) field(minHeight) << 32 | (long) field(maxHeight) << 48;
    }

    private static int field(int value) {
        return value == Integer.MAX_VALUE ? 0xFFFF : Math.min(value, 0xFFFE);
    }

    private static int read(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & 0xFFFF;
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    /** hasBoundedWidth */
    public static boolean d(long constraints) {
        return read(constraints, 16) != Integer.MAX_VALUE;
    }

    /** maxWidth */
    public static int h(long constraints) {
        return read(constraints, 16);
    }

    /** minWidth */
    public static int j(long constraints) {
        return read(constraints, 0);
    }

    /** maxHeight */
    public static int g(long constraints) {
        return read(constraints, 48);
    }
}

// Stand-in for Jetpack Compose's IntOffset arithmetic, written for this program: offsets pack x in
// the high 32 bits and y in the low 32 bits.
package unnamed;

public final class IntOffsets {
    private IntOffsets() {
    }

    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 4294967295L);
    }
}

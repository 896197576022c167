// Stand-in, written for this program, for the Compose UI class that R8 named u53 in this build; only library code copied into SongMapper, which the program never reaches, uses it: Offset minus on packed offsets (x high, y low 32 bits, as float bits)
package unnamed;

public final class u53 {
    /** An Offset: x in the high 32 bits and y in the low 32, as float bits. */
    public long a;

    public u53(long packed) {
        this.a = packed;
    }

    private u53() {
    }

    public static long d(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}

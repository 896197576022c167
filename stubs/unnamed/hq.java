// Stand-in, written for this program, for the Compose class that R8 named hq in this build; only library code copied into SongMapper, which the program never reaches, uses it: a key object
package unnamed;

public final class hq {
    public static final Object e = new Object();

    private hq() {
    }

    /** Color(argb): the packed colour, ARGB in the high 32 bits. */
    public static long e(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}

// Stand-in for media3's Util.EMPTY_BYTE_ARRAY, written for this program.
package unnamed;

public final class ArtworkDefaults {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ArtworkDefaults() {
    }
}

// Stand-in for media3's MdtaMetadataEntry, written for this program: a keyed MP4 metadata value.
package unnamed;

public class FpsFilter implements CaptureFilter {
    public final String id;
    public final byte[] value;
    public final int typeIndicator;

    public FpsFilter(String id, byte[] value, int typeIndicator) {
        this.id = id;
        this.value = value;
        this.typeIndicator = typeIndicator;
    }
}

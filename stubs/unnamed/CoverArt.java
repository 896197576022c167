// Stand-in for media3's ApicFrame, written for this program: an attached picture.
package unnamed;

public class CoverArt extends MetaValue {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public CoverArt(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}

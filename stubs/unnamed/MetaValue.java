// Stand-in for media3's Id3Frame, written for this program: a metadata entry with its frame id.
package unnamed;

public abstract class MetaValue {
    public final String id;

    protected MetaValue(String id) {
        this.id = id;
    }
}

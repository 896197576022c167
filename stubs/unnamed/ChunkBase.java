// Stand-in for the library base class that the first-commit fragment ByteChunk names; the library is not identified, and only what ByteChunk uses is here.
package unnamed;

public class ChunkBase {
    public final boolean autoDetect;

    public ChunkBase(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }
}

/*
 * Adds a public byte array and an int count to ChunkBase, passing the autoDetect flag to its
 * constructor.
 */
package unnamed;

public final class ByteChunk extends ChunkBase {

    public int count;

    public byte[] data;

    public ByteChunk(boolean autoDetect) {
        super(autoDetect);
    }
}

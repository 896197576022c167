/*
 * Frame that holds binary content under an id, passing false to the Frame base.
 */
package unnamed;

public final class BinaryFrame extends Frame {
    public final byte[] data;

    public BinaryFrame(byte[] data, String id) {
        super(id, false);
        // Stores what ByteArrayHasher.copyOf returns for data rather than the caller's array
        // reference.
        this.data = ByteArrayHasher.copyOf(data);
    }
}

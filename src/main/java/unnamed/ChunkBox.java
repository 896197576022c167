/*
 * A chunk built over a byte array and a text label, registered with its parent by passing 6 to the
 * base constructor. writeBody emits two long values and the first 16 bytes of data, then logs the
 * data in hex with the label when the log channel is enabled. createPart hands the current data
 * and label to a new part on the encoder's channel, and setData swaps the array that later
 * writeBody and createPart calls read.
 */
package unnamed;

public final class ChunkBox extends ChunkBase implements Encodable {

  public static final LogChannel LOG = LogChannels.forClass(ChunkBox.class);

  public final String label;

  public boolean flagged;

  public byte[] data;

  public ChunkBox(ChunkParent parent, byte[] data) {
    this(parent, data, "");
  }

  public ChunkBox(ChunkParent parent, byte[] data, String label) {
    super(parent, 6);
    this.data = data;
    this.label = label;
  }

  @Override
  public final int size() {
    return ChunkUtils.computeSize(88, 0);
  }

  @Override
  public final int writeBody(int offset, byte[] dst) {
    ByteWriter.writeLong(dst, offset, 24L);
    ByteWriter.writeLong(dst, offset + 2, flagged ? 1L : 0L);

    // data must hold at least 16 bytes, or arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(data, 0, dst, offset + 8, 16);

    int size = offset + 24;
    LogChannel logger = LOG;

    if (logger.isEnabled()) {
      byte[] handle = data;
      logger.log(Helpers.concat("Closing ", Utils.toHex(handle, 0, handle.length), " (", label, ")"));
    }

    // Always reports 24 written bytes, because size is offset plus 24.
    return size - offset;
  }

  @Override
  public final ChunkPartBase createPart(ChunkEncoder encoder) {
    return new ChunkPartImpl(encoder.getChannelId(), data, label);
  }

  @Override
  public final void setData(byte[] data) {
    this.data = data;
  }
}

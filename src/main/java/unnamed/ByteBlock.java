/*
 * Holds a byte array together with its index and whether the bytes are compressed.
 */
package unnamed;

public final class ByteBlock {

  public final int index;
  public final byte[] bytes;
  public final boolean compressed;

  public ByteBlock(byte[] bytes, int index, boolean compressed) {
    this.index = index;
    this.bytes = bytes;
    this.compressed = compressed;
  }
}

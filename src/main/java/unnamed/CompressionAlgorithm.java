/*
 * Compression algorithm codes 0 to 3, exposed through CodeValue.getValue.
 */
package unnamed;

public enum CompressionAlgorithm implements CodeValue {
    NONE(0),
    LZNT1(1),
    LZ77(2),
    LZ77_HUFFMAN(3);

    public final byte value;

    CompressionAlgorithm(long value) {
        // The long code is narrowed to a byte; getValue widens it back, so codes must stay within
        // byte range.
        this.value = (byte)value;
    }

    @Override
    public long getValue() {
        return value;
    }
}

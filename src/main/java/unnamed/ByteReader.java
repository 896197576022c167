package unnamed;

/** Big-endian reads of MP4 atom fields; the same reads as BinaryHelpers. */
public final class ByteReader {
    public static int readInt(int offset, byte[] data) {
        return BinaryHelpers.readBigEndianInt(offset, data);
    }

    public static long readLong(int offset, byte[] data) {
        return BinaryHelpers.readBigEndianLong(offset, data);
    }
}

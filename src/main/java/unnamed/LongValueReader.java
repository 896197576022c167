/*
 * Binary record whose only working operation is readFrom, which decodes a 32-bit integer at the
 * offset into timestamp. The size and write methods all return 0.
 */
package unnamed;

public final class LongValueReader extends BinaryRecord {
   public long timestamp;

   @Override
   public final int getEncodedSize(int offset, byte[] buffer) {
      return 0;
   }

   @Override
   public final int readFrom(int offset, byte[] buffer) {
      // The int result widens to the long field, and the return value of 4 reports how many bytes
      // were consumed.
      this.timestamp = ByteDecoding.readInt32(offset, buffer);
      return 4;
   }

   @Override
   public final int sizeOf(int offset, byte[] buffer) {
      return 0;
   }

   @Override
   public final int writeTo(int offset, byte[] buffer) {
      return 0;
   }

   public LongValueReader(RecordHeader header) {
      super(header);
   }
}

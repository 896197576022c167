/*
 * Primitive ASN.1 value carrying an arbitrary byte array. It compares and hashes by array content,
 * and it encodes the bytes through Asn1Writer with an optional tag. It reports its encoded length
 * from the array size.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue extends Asn1Type {
   /**
    * The constructor stores the caller's array reference as is, so later changes to that array
    * show up in this value.
    */
   public final byte[] data;

   public ByteArrayValue(byte[] data) {
      this.data = data;
   }

   @Override
   public final boolean asn1Equals(Asn1Type other) {
      // Only another ByteArrayValue can be equal; after that, Arrays.equals compares the contents
      // element by element.
      if (!(other instanceof ByteArrayValue)) {
         return false;
      } else {
         ByteArrayValue value = (ByteArrayValue)other;
         return Arrays.equals(this.data, value.data);
      }
   }

   @Override
   public final void encode(Asn1Writer writer, boolean withTag) throws IOException {
      // 18 is the tag written before the raw bytes
      writer.writeEncoded(this.data, 18, withTag);
   }

   @Override
   public final int hashCode() {
      byte[] bytes = this.data;
      return SharedHelpers.hashBytes(bytes);
   }

   @Override
   public final boolean isConstructed() {
      // Always primitive, so the bytes are written directly rather than as nested elements.
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      // The length depends only on the byte count and on whether the tag is included.
      return Asn1Writer.lengthOf(this.data.length, withTag);
   }

   @Override
   public final String toString() {
      return ByteStrings.fromBytes(this.data);
   }
}

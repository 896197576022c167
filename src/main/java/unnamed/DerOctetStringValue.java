/*
 * Holds a byte array as a primitive ASN.1 value whose length and encoding both come from
 * Asn1Writer. The static initialiser builds an Asn1TypeAdapter for the class with byte 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * DER-encoded string value written with tag 25.
 */
public final class DerOctetStringValue extends Asn1Type {
    static {
        new Asn1TypeAdapter(DerOctetStringValue.class, (byte) 2);
    }

    /**
     * Creates a value holding the given bytes.
     *
     * @param contents the octets making up the string.
     */
    public DerOctetStringValue(byte[] contents) {
        // Null contents are rejected up front, so the other methods can read contents.length
        // directly.
        if (contents == null) {
            Errors.fail("'contents' cannot be null");
            throw null;
        }

        this.contents = contents;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1Writer.lengthOf(contents.length, withTag);
    }

    @Override
    public final void encodeTo(Asn1Writer writer, boolean withTag) throws IOException {
        writer.writeEncoded(contents, 25, withTag);
    }

    @Override
    public final boolean asn1Equals(Asn1Type asn1Object) {
        if (!(asn1Object instanceof DerOctetStringValue)) {
            return false;
        }

        DerOctetStringValue other = (DerOctetStringValue)asn1Object;

        // Compares byte contents rather than array identity, matching hashCode so that equal
        // values hash alike.
        return Arrays.equals(contents, other.contents);
    }

    @Override
    public final int hashCode() {
        return ByteArrayHasher.hash(contents);
    }

    public final byte[] contents;
}

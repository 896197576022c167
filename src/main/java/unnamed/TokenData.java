/*
 * Reads and writes a token as an ASN.1 sequence of up to four context-tagged fields: tag 0 for the
 * version, tag 1 for an object identifier, tag 2 for signature bytes and tag 3 for payload bytes.
 * The byte-array constructor decodes such a sequence, and the two-array constructor sets signature
 * and payload directly. encode writes the present fields back inside a constructed tag [1]. A
 * version of -1 and null fields mean absent and are skipped when encoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Enumeration;

public final class TokenData extends BoundaryFinder {
    public int version;
    public ObjectIdentifier extra;

    public TokenData(byte[] content) throws IOException {
        super(0);
        // Starts at -1, so a token without tag 0 keeps the absent marker and encode leaves the
        // version out.
        this.version = -1;
        try (AsnInputStream decoder = new AsnInputStream(content)) {
            TaggedField root = (TaggedField) decoder.readObject();
            // Elements are read in order. A repeated tag overwrites the earlier value, and any tag
            // other than 0 to 3 aborts decoding with an IOException.
            Enumeration elements = ((TypeNode) TypeNode.TYPE.decode(root, true)).elements();
            while (elements.hasMoreElements()) {
                TaggedField sequenceValue = (TaggedField) elements.nextElement();
                switch (sequenceValue.tagNumber) {
                    case 0:
                        IntegerValue integer = (IntegerValue) IntegerValue.TYPE.decode(sequenceValue, true);
                        // The integer is built from its big-endian two's-complement bytes and cut
                        // to an int, e.g. bytes 01 00 give 256.
                        this.version = new BigInteger(integer.bytes).intValue();
                        break;
                    case 1:
                        this.extra = (ObjectIdentifier) ObjectIdentifier.TYPE.decode(sequenceValue, true);
                        break;
                    case 2:
                        this.signature = ((OctetValue) OctetValue.TYPE.decode(sequenceValue, true)).octets;
                        break;
                    case 3:
                        this.payload = ((OctetValue) OctetValue.TYPE.decode(sequenceValue, true)).octets;
                        break;
                    default:
                        throw new IOException("Malformed token field.");
                }
            }
        }
    }

    @Override
    public final byte[] encode() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            Asn1Writer sequenceEncoder = new TreeVisitor(buffer, (byte) 2);
            AsnEncoder sequenceValue = new AsnEncoder((byte) 0);
            // Fields are added in tag order 0 to 3, and each only when present.
            int version = this.version;
            if (version != -1) {
                TaggedField field = new TaggedField(true, 0, new IntegerValue(version), 0, (byte) 1);
                sequenceValue.add(field);
            }
            ObjectIdentifier extra = this.extra;
            if (extra != null) {
                TaggedField field = new TaggedField(true, 1, extra, 0, (byte) 1);
                sequenceValue.add(field);
            }
            byte[] signature = (byte[]) this.signature;
            if (signature != null) {
                TaggedField field = new TaggedField(true, 2, new DerOctetString(signature), 0, (byte) 1);
                sequenceValue.add(field);
            }
            byte[] payload = (byte[]) this.payload;
            if (payload != null) {
                TaggedField field = new TaggedField(true, 3, new DerOctetString(payload), 0, (byte) 1);
                sequenceValue.add(field);
            }
            ArrayTypeNode sequence = new ArrayTypeNode(sequenceValue, false);
            sequence.contentsLength = -1;
            // The sequence is written inside a constructed, context-specific tag [1].
            int tagClass = 0x80;
            if ((tagClass & 0xc0) != tagClass) {
                throw new IllegalArgumentException("invalid tag class: " + tagClass);
            }
            // The sequence is converted to DER first, so its length can be written before its
            // contents.
            Asn1Type encoded = sequence.toType().toDer();
            // 0x80 | 0x20 sets the constructed bit on the context-specific class, with tag number
            // 1.
            sequenceEncoder.writeIdentifier(tagClass | 0x20, 1);
            sequenceEncoder.writeLength(encoded.encodedLength(true));
            encoded.encodeTo(sequenceEncoder.subWriter(), true);
            return buffer.toByteArray();
        } catch (IOException e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Built directly from bytes, with version -1 and no identifier, so encode writes only a
     * non-null signature and payload.
     */
    public TokenData(byte[] signature, byte[] payload) {
        super(0);
        this.version = -1;
        this.extra = null;
        this.signature = signature;
        this.payload = payload;
    }
}

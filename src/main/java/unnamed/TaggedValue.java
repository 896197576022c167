/*
 * ASN.1 primitive element wrapping a DerOctetStringValue. Its length comes from the inner value,
 * encoding writes tag 7 and then the inner contents, and equality and hashing look only at the
 * inner value. The DER and primitive conversions both return the object itself.
 */
package unnamed;

import java.io.IOException;

public final class TaggedValue extends Asn1Type {
    public final DerOctetStringValue inner;

    public TaggedValue(DerOctetStringValue inner) {
        super();
        this.inner = inner;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean der) {
        return this.inner.encodedLength(der);
    }

    @Override
    public final void encodeTo(Asn1Writer writer, boolean der) throws IOException {
        // encodedLength is taken from the inner value, so it must agree with what these two writes
        // produce.
        writer.writeTag(7, der);
        writer.writeEncoded(this.inner.contents, 25, false);
    }

    @Override
    public final int hashCode() {
        // Complements the byte hash of the contents, so equal contents still hash equally, in line
        // with isEqualTo.
        return ~ByteArrayHasher.hashBytes(this.inner.contents);
    }

    @Override
    public final boolean isEqualTo(Asn1Type type) {
        if (!(type instanceof TaggedValue)) {
            return false;
        }
        return this.inner.isEqualTo(((TaggedValue) type).inner);
    }

    @Override
    public final Asn1Type toDer() {
        return this;
    }

    @Override
    public final Asn1Type toPrimitive() {
        return this;
    }
}

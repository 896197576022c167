/*
 * Holds two integers, a key buffer and an algorithm reference, read from an ASN.1 sequence and
 * encoded back in the same element order, so decoding then encoding keeps each element in its
 * place.
 */
package unnamed;

public final class PairedParams extends EncodableObject {

    public final int first;
    public final int second;
    public final OctetBuffer key;
    public final AlgorithmRef tail;

    /**
     * The sequence must hold at least four elements in this order; a wrong element type fails the
     * cast with ClassCastException.
     */
    public PairedParams(TypeNode sequence) {
        this.first = ((IntegerValue) sequence.elementAt(0)).intValue();
        this.second = ((IntegerValue) sequence.elementAt(1)).intValue();
        this.key = new OctetBuffer(((OctetNode) sequence.elementAt(2)).octets);
        this.tail = AlgorithmRef.getInstance(sequence.elementAt(3));
    }

    @Override
    public final Asn1Type toAsn1() {
        // Elements are added in the same order the parsing constructor reads them.
        EncodableVector asn1ec = new EncodableVector((byte) 0);
        asn1ec.add(new IntegerValue(this.first));
        asn1ec.add(new IntegerValue(this.second));
        asn1ec.add(new DerOctets(key.bytes()));
        asn1ec.add(tail);
        MutableRange node = new MutableRange(asn1ec, false);
        node.cachedLength = -1;
        return node;
    }

    public PairedParams(int first, int second, OctetBuffer key, AlgorithmRef tail) {
        this.first = first;
        this.second = second;
        // The key's bytes go into a new OctetBuffer rather than the caller's buffer being kept.
        this.key = new OctetBuffer(key.bytes());
        this.tail = tail;
    }
}

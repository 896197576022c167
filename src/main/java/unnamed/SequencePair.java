/*
 * ASN.1 sequence of a version and a key algorithm. It can be read from a parsed sequence or built
 * with version 0 from an algorithm alone, and written back as a two-element sequence in the same
 * order.
 */
package unnamed;

public final class SequencePair extends Asn1Object {
    public final Version nVersion;
    public final Algorithm nKeyAlgorithm;

    public SequencePair(TypeNode sequence) {
        // The layout is by position: element 0 is read as the version and element 1 as the
        // algorithm.
        this.nVersion = Version.parse(sequence.get(0));
        this.nKeyAlgorithm = Algorithm.from(sequence.get(1));
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * maps null to null.
     */
    public static final SequencePair fromObject(Object obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair) obj;
        }
        if (obj != null) {
            return new SequencePair(TypeNode.parse(obj));
        }
        return null;
    }

    @Override
    public final Asn1Type toPrimitive() {
        // Adds the fields in the same order the parsing constructor reads them.
        Asn1Vector vector = new Asn1Vector((byte) 0);
        vector.add(this.nVersion);
        vector.add(this.nKeyAlgorithm);

        ArrayTypeNode node = new ArrayTypeNode(vector, false);
        // Set to -1 on the new node.
        node.cachedSize = -1;
        return node;
    }

    public SequencePair(Algorithm algorithm) {
        // Built directly from an algorithm, the version defaults to 0.
        this.nVersion = new Version(0L);
        this.nKeyAlgorithm = algorithm;
    }
}

/*
 * Encodes a constructed ASN.1 value built from a list of child elements, using tag 48 and either
 * the main BER writer or an alternative node writer depending on kind. write emits the tag, then
 * the total content length, then each child converted to the matching form. length and both sizeOf
 * methods derive that total from the children and store it in cachedSize. Conversions to bit
 * string, octet string and set build new nodes from the same children.
 */
package unnamed;

import java.io.IOException;

public final class ArrayTypeNode extends TypeNode {
    // 0 encodes through the main writer, any other value through the alternative writer.
    public final byte kind;
    /**
     * Total encoded length of all children, or -1 while not yet computed; write, sizeOfMainKind or
     * sizeOfAltKind fill it on first use, and nothing in this class resets it afterwards.
     */
    public int cachedSize;

    public ArrayTypeNode(ElementVector vector, byte kind) {
        super(vector);
        this.kind = kind;
        // Both branches set the same value, so every kind starts with no cached size.
        switch (kind) {
            case 1:
                this.cachedSize = -1;
                return;
            default:
                this.cachedSize = -1;
                return;
        }
    }

    @Override
    public final void write(Asn1Writer writer, boolean withTag) throws IOException {
        int i = 0;
        switch (this.kind) {
            case 0: {
                writer.writeTag(48, withTag);
                BerWriter mainWriter = writer.getMainWriter();
                int elementCount = this.elements.length;
                // With no cached size and at most 16 children, each child is converted once and
                // kept in types, so the same converted objects are measured and then written; for
                // example, child lengths 3, 5 and 4 give a total of 12, which is cached and
                // written as the length.
                if (this.cachedSize < 0 && elementCount <= 16) {
                    Asn1Type[] types = new Asn1Type[elementCount];
                    int total = 0;
                    for (int j = 0; j < elementCount; j++) {
                        total += (types[j] = this.elements[j].toAsn1Type().toMainForm()).length(true);
                    }
                    this.cachedSize = total;
                    writer.writeLength(total);
                    for (; i < elementCount; i++) {
                        types[i].write(mainWriter, true);
                    }
                } else {
                    // Otherwise the length comes from the cache or a fresh sum, and each child is
                    // converted again while it is written.
                    writer.writeLength(sizeOfMainKind());
                    for (; i < elementCount; i++) {
                        this.elements[i].toAsn1Type().toMainForm().write(mainWriter, true);
                    }
                }
                return;
            }
            default: {
                writer.writeTag(48, withTag);
                NodeWriter altWriter = writer.getAltWriter();
                int elementCount = this.elements.length;
                // In this fast path children are converted with toAltForm; the fallback below
                // passes each child's toAsn1Type result straight to writeObject.
                if (this.cachedSize < 0 && elementCount <= 16) {
                    Asn1Type[] types = new Asn1Type[elementCount];
                    int total = 0;
                    for (int j = 0; j < elementCount; j++) {
                        total += (types[j] = this.elements[j].toAsn1Type().toAltForm()).length(true);
                    }
                    this.cachedSize = total;
                    writer.writeLength(total);
                    for (; i < elementCount; i++) {
                        altWriter.writeObject(types[i]);
                    }
                } else {
                    writer.writeLength(sizeOfAltKind());
                    for (; i < elementCount; i++) {
                        altWriter.writeObject(this.elements[i].toAsn1Type());
                    }
                }
                return;
            }
        }
    }

    @Override
    public final int length(boolean includeTag) {
        // The content size for this node's kind is passed to Asn1Writer.totalLength together with
        // includeTag to get the full length.
        switch (this.kind) {
            case 0:
                return Asn1Writer.totalLength(sizeOfMainKind(), includeTag);
            default:
                return Asn1Writer.totalLength(sizeOfAltKind(), includeTag);
        }
    }

    @Override
    public Asn1Type toMainForm() {
        switch (this.kind) {
            case 0:
                return this;
            default:
                return super.toMainForm();
        }
    }

    @Override
    public final Asn1Type toAltForm() {
        return this;
    }

    @Override
    public final BitStringNode toBitString() {
        // The children's bit-string parts are flattened into one value, and any nonzero kind is
        // passed on as 1 to the new node.
        switch (this.kind) {
            case 0:
                return new ArrayNode(BerBitString.flatten(bitStringParts()), (byte) 0);
            default:
                return new ArrayNode(BerBitString.flatten(bitStringParts()), (byte) 1);
        }
    }

    @Override
    public final OctetStringNode toOctetString() {
        switch (this.kind) {
            case 0:
                return new WrapperNode(BerOctetString.flatten(octetStringParts()));
            default:
                return new WrapperNode(BerOctetString.flatten(octetStringParts()));
        }
    }

    @Override
    public final SetNode toSet() {
        switch (this.kind) {
            case 0:
                return new ElementsNode(this.elements);
            default:
                return new ElementsNode(this.elements);
        }
    }

    /**
     * Sums each child's main-form length including its tag and caches the sum; this method and
     * sizeOfAltKind read and fill the same cachedSize, so whichever runs first decides the value
     * either returns later.
     */
    public int sizeOfMainKind() {
        int sum = this.cachedSize;
        if (sum < 0) {
            int sum2 = 0;
            for (Asn1Element element : this.elements) {
                sum2 += element.toAsn1Type().toMainForm().length(true);
            }
            this.cachedSize = sum2;
            return sum2;
        }
        return sum;
    }

    public int sizeOfAltKind() {
        int sum = this.cachedSize;
        if (sum < 0) {
            int sum2 = 0;
            for (Asn1Element element : this.elements) {
                sum2 += element.toAsn1Type().toAltForm().length(true);
            }
            this.cachedSize = sum2;
            return sum2;
        }
        return sum;
    }

    public ArrayTypeNode(Asn1Element element, byte kind) {
        super(element);
        this.kind = kind;
        this.cachedSize = -1;
    }

    public ArrayTypeNode(byte kind) {
        super();
        this.kind = kind;
        this.cachedSize = -1;
    }

    /**
     * The boolean is not read; this constructor always produces kind 0.
     */
    public ArrayTypeNode(ElementVector vector, boolean marker) {
        super(vector);
        this.kind = 0;
        this.cachedSize = -1;
    }

    /**
     * Stores the given array itself as the children, replacing whatever super(0) set up.
     */
    public ArrayTypeNode(Asn1Element[] children, byte kind) {
        super(0);
        this.kind = kind;
        this.elements = children;
        this.cachedSize = -1;
    }
}

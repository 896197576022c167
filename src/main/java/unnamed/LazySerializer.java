/*
 * Serializes a value that has no elements, with two modes chosen by constructor. The no-argument
 * form creates a lazy descriptor seeded with this instance. descriptor() reads that descriptor,
 * and both encoding and decoding depend on it. Decoding accepts only a structure that closes
 * straight away and returns the shared unit result. The form that takes a holder only stores it,
 * and every method then throws.
 */
package unnamed;

public final class LazySerializer implements Serializer {
    public final byte kind;
    public final Object lazyDescriptor;

    /**
     * Mode 1. The initializer gets this serializer so the descriptor can refer back to it, and the
     * lazy value is read only in descriptor().
     */
    public LazySerializer() {
        this.kind = 1;
        final Serializer self = this;
        final DescriptorInitializer seed = new DescriptorInitializer(self);
        this.lazyDescriptor = LazyFactory.create(LazyThreadMode.PUBLICATION, seed);
    }

    /**
     * Mode 0 stores the holder in the descriptor field; since all three methods throw in this
     * mode, the holder is never read here.
     */
    public LazySerializer(Serializer holder) {
        this.kind = (byte) 0;
        this.lazyDescriptor = holder;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("unsupported");
            default:
                // Throws on a null value before anything reaches the encoder.
                value.getClass();
                encoder.a(descriptor()).p(descriptor());
        }
    }

    @Override
    public final Object deserialize(StructureDecoder decoder) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("unsupported");
            default:
                TypeDescriptor desc = descriptor();
                CompositeReader reader = decoder.beginStructure(desc);
                // Only -1, the end-of-structure result, is accepted; any real element index, such
                // as 0, throws with that index in the message.
                int index = reader.decodeElementIndex(descriptor());
                if (index != -1) {
                    throw new SerializationFailure(TextUtils.appendInt(index, "Unexpected index "));
                }
                reader.endStructure(desc);
                return UnitResult.INSTANCE;
        }
    }

    @Override
    public final TypeDescriptor descriptor() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("unsupported");
            default:
                return (TypeDescriptor) ((LazyValue) this.lazyDescriptor).getValue();
        }
    }
}

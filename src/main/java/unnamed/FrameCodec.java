/*
 * Attribute whose body is a value followed by two bytes: decode reads the value without keeping it
 * and skips the two bytes, and encode writes typeCode then two zero bytes.
 */
package unnamed;

public final class FrameCodec extends BaseAttribute {
    @Override
    public final void decode(ReadWriteBuffer buffer) throws ParseException2 {
        buffer.readValue();
        buffer.skip(2);
    }

    @Override
    public final void encode(ReadWriteBuffer buffer) {
        buffer.writeValue(typeCode);
        buffer.writeZeros(2);
    }

    public FrameCodec() {}

    public FrameCodec(int id, AttributeType type, AttributeParent parent, long offset, long length) {
        super(id, type, parent, offset, length);
    }
}

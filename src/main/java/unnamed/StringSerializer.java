/*
 * Serializer for plain strings. Decoding reads one string from the decoder, and encoding casts the
 * value to String and hands it to the JSON encoder. A single descriptor named kotlin.String with
 * STRING kind describes it.
 */
package unnamed;

public final class StringSerializer implements SerializerHolder {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", ValueKind.STRING);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        String value = (String) obj;
        encoder.o(value);
    }
}

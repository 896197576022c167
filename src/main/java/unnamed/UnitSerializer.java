/*
 * Serializer for Unit that delegates to a UnitObjectSerializer; deserialize returns Unit whatever
 * the delegate produced.
 */
package unnamed;

public final class UnitSerializer implements LazySerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final UnitObjectSerializer serializer = new UnitObjectSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        serializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        // A null value throws NullPointerException, and a non-Unit value throws
        // ClassCastException, before the delegate is called.
        Unit unit = (Unit) value;
        unit.getClass();
        serializer.serialize(encoder, unit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }
}

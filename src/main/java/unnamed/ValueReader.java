/*
 * Contract for reading typed values at an int offset from a container. It has one method per
 * primitive type, an object read that takes a converter and a default, a reference read, slot
 * counting, reset, and a key type accessor.
 */
package unnamed;

public interface ValueReader {
    // ================= int =================
    int readInt(ValueContainer container, int offset);

    // ================= long =================
    long readLong(ValueContainer container, int offset);

    // ================= float =================
    float readFloat(ValueContainer container, int offset);

    // ================= double =================
    double readDouble(ValueContainer container, int offset);

    // ================= boolean =================
    boolean readBoolean(ValueContainer container, int offset);

    // ================= byte =================
    byte readByte(ValueContainer container, int offset);

    // ================= short =================
    short readShort(ValueContainer container, int offset);

    // ================= char =================
    char readChar(ValueContainer container, int offset);

    // ================= Object =================
    Object readValue(ContainerLayout container,
                     int offset,
                     ConverterHolder converter,
                     Object defaultValue);

    IWeakProxy readRef(ValueContainer container, int offset);

    /**
     * Takes a ContainerLayout, as readValue and reset do, whereas the primitive and reference
     * reads take a ValueContainer.
     */
    int countSlots(ContainerLayout container);

    void reset(ContainerLayout container);

    IterableExtentionsKt keyType();
}

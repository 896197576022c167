package unnamed;

/**
 * Equality and hash both depend only on value, so equal boxes always hash alike.
 */
public final class IntBox2 extends GeometryHelpers {
    public final int value;

    public IntBox2(int value) {
        super((byte)14);
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntBox2 && ((IntBox2) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value * 31;
    }
}

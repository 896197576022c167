package unnamed;

/** Kotlin's ULong: a 64-bit value read as unsigned. */
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        return Long.compareUnsigned(value, ((UnsignedLong) other).value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedLong && ((UnsignedLong) other).value == value;
    }
}

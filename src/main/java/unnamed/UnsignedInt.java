/*
 * Wraps an int that is ordered and printed as an unsigned 32-bit value, while equality and hashing
 * use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit turns unsigned order into signed order. -1 (0xFFFFFFFF) becomes
        // Integer.MAX_VALUE and 1 becomes MIN_VALUE + 1, so -1 sorts above 1.
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    @Override
    public final String toString() {
        // Masking widens the value to long without sign extension, so -1 prints 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof UnsignedInt) {
            int otherValue = ((UnsignedInt) that).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity, written for this program: the next array size when a builder grows.
package unnamed;

public final class CapacityUtil {
    private CapacityUtil() {
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}

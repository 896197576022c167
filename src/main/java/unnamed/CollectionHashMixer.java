package unnamed;

/**
 * Step of the hashCode of the program's value classes for an object field: adds its hash to the
 * running hash and multiplies by the factor (31).
 */
public final class CollectionHashMixer {
    public static int mix(int acc, int factor, Object value) {
        return (acc + value.hashCode()) * factor;
    }
}

package unnamed;

/**
 * Step of the hashCode of the program's value classes for an int field: adds the value to the
 * running hash and multiplies by the factor (31).
 */
public final class IntHashMixer {
    public static int mixInt(int value, int acc, int factor) {
        return (acc + value) * factor;
    }

    public static int combine(int value, int acc, int factor) {
        return (acc + value) * factor;
    }
}

/*
 * Three shared constants name the Dilithium parameter sets 2, 3 and 5, each pairing its level,
 * stored as a byte, with a lowercase name.
 */
package unnamed;

public final class DilithiumVariant {
    public static final DilithiumVariant DILITHIUM2 = new DilithiumVariant(2, "dilithium2");
    public static final DilithiumVariant DILITHIUM3 = new DilithiumVariant(3, "dilithium3");
    public static final DilithiumVariant DILITHIUM5 = new DilithiumVariant(5, "dilithium5");
    public final byte level;
    public final String name;

    public DilithiumVariant(int level, String name) {
        this.name = name;
        this.level = (byte) level;
    }
}

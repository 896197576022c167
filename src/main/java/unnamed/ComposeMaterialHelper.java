package unnamed;

/** Steps outlined by R8: a hash step (adds an int field to the hash, then multiplies by the factor) and a string concatenation. */
public final class ComposeMaterialHelper {
    private ComposeMaterialHelper() {
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** String concatenation outlined by R8: the three parts in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

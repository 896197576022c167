package unnamed;

/** Hash step outlined by R8: adds an int field to the hash, then multiplies by the factor. */
public final class ComposeMaterialHelper {
    private ComposeMaterialHelper() {
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}

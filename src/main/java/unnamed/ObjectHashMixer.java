package unnamed;

/** Hash step outlined by R8: adds an object's hash, then multiplies by the factor. */
public final class ObjectHashMixer {
    private ObjectHashMixer() {
    }

    public static int mix(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}

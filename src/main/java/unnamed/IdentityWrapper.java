/*
 * Wraps a WrappedValue as a key whose equality is delegated to WrappedValue.equals and whose hash
 * comes from the wrapped object's value field.
 */
package unnamed;

public final class IdentityWrapper {

    public final WrappedValue key;

    public IdentityWrapper(WrappedValue key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdentityWrapper)) return false;

        IdentityWrapper otherWrapper = (IdentityWrapper) other;
        return key.equals(otherWrapper.key);
    }

    @Override
    public final int hashCode() {
        return key.value.hashCode();
    }
}

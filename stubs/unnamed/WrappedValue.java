// Stand-in for the library class that the first-commit fragment IdentityWrapper names; the library is not identified, and only what IdentityWrapper uses is here.
package unnamed;

public class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}

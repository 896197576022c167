// Stand-in for Jetpack Compose's runtime/UI, written for this program: a local with the value a
// provider gives it.
package unnamed;

public final class ProvidedValue {
    public final CompositionLocal local;
    public final Object value;

    public ProvidedValue(CompositionLocal local, Object value) {
        this.local = local;
        this.value = value;
    }
}

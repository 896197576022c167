// Stand-in for Jetpack Compose's runtime/UI, written for this program: a composition local, read with
// composer.consume(local) and provided with CompositionLocals.provide.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CompositionLocal {
    private final Function0 defaultFactory;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory != null ? defaultFactory.invoke() : null;
    }

    /** provides, under the name some callers use. */
    public ProvidedValue provide(Object value) {
        return provides(value);
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    /** The value in force for the given composer. */
    public Object current(ComposerImpl composer) {
        return composer.consume(this);
    }
}

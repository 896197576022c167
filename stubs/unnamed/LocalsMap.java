// Stand-in for Jetpack Compose's runtime/UI, written for this program: the composition locals in force
// (CompositionLocalMap); a local that nobody provides gives its default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalsMap {
    private final Map<CompositionLocal, Object> values;

    public LocalsMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    public Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public boolean containsKey(CompositionLocal local) {
        return values.containsKey(local);
    }

    public LocalsMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocal, Object> next = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            next.put(value.local, value.value);
        }
        return new LocalsMap(next);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalsMap && ((LocalsMap) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

// Stand-in for Kotlin's ArrayAsCollection, written for this program, under the name CommonUtils uses.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayAsCollection extends AbstractCollection {
    private final Object[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // The stub always copies and ignores isVarargs, unlike Kotlin, which returns a varargs
        // Object[] as it is.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}

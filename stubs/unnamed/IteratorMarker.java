// Stand-in for Kotlin's IntProgressionIterator as the copied code reads it, written for this
// program: hasNext is a field.
package unnamed;

import java.util.Iterator;

public abstract class IteratorMarker implements Iterator<Integer> {
    public boolean hasNext;

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}

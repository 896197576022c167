/*
 * Presents a source collection through a transformer without copying. Iteration wraps the source's
 * iterator with the transform, while size, emptiness and clear act on the source directly.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MappedCollection extends AbstractCollection {
    public final Collection source;
    public final Transformer transform;

    public MappedCollection(Collection collection, Transformer transformer) {
        // Throws NullPointerException at once on a null collection instead of on first use.
        collection.getClass();
        this.source = (Collection) collection;
        this.transform = transformer;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.source.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        Iterator it = this.source.iterator();
        return new TransformingIterator(it, this.transform);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Size is the source's count, so each source element stands for exactly one element of the
        // view.
        return this.source.size();
    }
}

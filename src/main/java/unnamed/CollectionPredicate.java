/*
 * A Function1 that tests or filters against a fixed collection, chosen by kind. Kinds 0 and 1
 * return whether the collection contains the input. Any other kind calls retainAll on the input
 * List, which removes elements that are not in the collection and returns whether the list
 * changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Function1
{
    public final byte kind;
    public final Collection collection;

    public CollectionPredicate(final Collection collection, final byte kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        final byte kind = this.kind;
        final Collection collection = this.collection;
        boolean found = false;
        boolean retainAll;
        switch (kind) {
            default:
                // This branch changes the caller's list in place.
                retainAll = ((List)o).retainAll(collection);
                break;
            case 1:
                retainAll = collection.contains(o);
                break;
            case 0:
                if (!collection.contains(o)) {
                    retainAll = found;
                    break;
                }
                found = true;
                return found;
        }
        return retainAll;
    }
}

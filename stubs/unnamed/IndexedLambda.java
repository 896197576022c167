// Stand-in for a copied lazy-list lambda class, written for this program: the by-index adapters of
// items(list): kinds 1 and 5 are the content type of the item at an index, which the stand-in lazy
// lists do not use (null); kind 12 is the key of the item at an index, key(items[index]).
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final Function1 key;
    public final List items;
    public final byte kind;

    public IndexedLambda(List items, byte kind) {
        this(null, items, kind);
    }

    public IndexedLambda(Function1 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 12:
                return key.invoke(items.get((Integer) index));
            default:
                return null;
        }
    }
}

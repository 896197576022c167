// Stand-in for a copied lazy-list lambda class, written for this program: kind 1 is the content
// type of the item at an index, which the stand-in lazy lists do not use (null).
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final List items;
    public final byte kind;

    public IndexedLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}

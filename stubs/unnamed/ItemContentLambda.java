// Stand-in for a copied lazy-list lambda class, written for this program: the content of the item
// at an index, each item being a composable lambda of (LazyItemScope, composer, changed).
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ItemContentLambda implements Function4 {
    public final List items;

    public ItemContentLambda(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ((Function3) items.get((Integer) index)).invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}

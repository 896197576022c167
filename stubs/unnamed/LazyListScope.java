// Stand-in for Jetpack Compose's runtime/UI, written for this program: LazyListScope, the item DSL of
// lazy lists: it records the items, and the list composes all of them.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyListScope {
    final ArrayList<Object> keys = new ArrayList<>();
    final ArrayList<Object> contents = new ArrayList<>();
    final ArrayList<Integer> indexes = new ArrayList<>();

    /** item(key, contentType) { content }: content is (LazyItemScope, composer, changed). */
    public void item(Object key, Object contentType, Function3 content) {
        keys.add(key);
        contents.add(content);
        indexes.add(-1);
    }

    /** items(count, key, contentType) { index -> content }: content is (LazyItemScope, index, composer, changed). */
    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) {
            keys.add(key != null ? key.invoke(i) : null);
            contents.add(itemContent);
            indexes.add(i);
        }
    }

    /** item with Kotlin's default-argument mask (bit 0: key, bit 1: contentType defaulted). */
    public static void item(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** items(list, key) { item -> content } with the default-argument mask: content is (LazyItemScope, item, composer, changed). */
    public static void items(LazyListScope scope, List list, Function1 key, Function4 itemContent, int mask) {
        for (Object element : list) {
            scope.keys.add(key != null ? key.invoke(element) : null);
            scope.contents.add(new ItemOf(itemContent, element));
            scope.indexes.add(-2);
        }
    }

    static final class ItemOf {
        final Function4 content;
        final Object element;

        ItemOf(Function4 content, Object element) {
            this.content = content;
            this.element = element;
        }
    }
}

// Stand-in for Jetpack Compose's runtime/UI, written for this program: LazyColumn and LazyVerticalGrid.
// All items are composed, each in a group keyed by its key, into a scrolling column.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Every item is composed on each pass, in a movable group keyed by its key or position, unlike
 * Compose's LazyColumn, which composes only visible items; lazyVerticalGrid ignores columns,
 * unlike Compose's grid cells.
 */
public final class LazyLists {
    private LazyLists() {
    }

    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, ComposerImpl composer, int changed, int defaults) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        composer.startReplaceGroup(-1470);
        LayoutNodes.open(composer, new MeasurePolicy("lazyColumn", verticalArrangement, horizontalAlignment), modifier);
        for (int i = 0; i < scope.contents.size(); i++) {
            Object key = scope.keys.get(i);
            composer.startMovableGroup(-1471, key != null ? key : i);
            Object item = scope.contents.get(i);
            int index = scope.indexes.get(i);
            if (item instanceof LazyListScope.ItemOf) {
                LazyListScope.ItemOf of = (LazyListScope.ItemOf) item;
                of.content.invoke(LazyItemScope.INSTANCE, of.element, composer, 0);
            } else if (index >= 0) {
                ((Function4) item).invoke(LazyItemScope.INSTANCE, index, composer, 0);
            } else {
                ((Function3) item).invoke(LazyItemScope.INSTANCE, composer, 0);
            }
            composer.endGroup(false);
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /** A grid is shown as one scrolling column of its items. */
    public static void lazyVerticalGrid(Object columns, Modifier modifier, Object state, Object contentPadding, Object verticalArrangement, Object horizontalArrangement, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, ComposerImpl composer, int changed) {
        lazyColumn(modifier, state, contentPadding, false, verticalArrangement, null, flingBehavior, userScrollEnabled, overscroll, content, composer, changed, 0);
    }
}

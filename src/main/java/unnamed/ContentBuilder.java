/*
 * Fills a lazy list when invoked with its LazyListScope, adding entries in a fixed top-to-bottom
 * order. The order is a header, a spacer built from seed, the state's leading items in pairs,
 * then, only when items is non-empty, another spacer and items in pairs. After that come another
 * spacer, one entry per body item, an optional leading or trailing item, and a closing fixed item.
 * All values come from the constructor and are read again on each invoke, which returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class ContentBuilder implements Function1 {

    public final ContentState state;
    public final List items;
    public final Function0 header;
    public final boolean reversed;
    public final Function0 footer;
    public final Function0 trailer;
    public final Function0 placeholder;
    public final long seed;
    public final boolean expanded;
    public final Function1 itemContent;
    public final long timeoutMillis;
    public final Function0 action;

    public ContentBuilder(ContentState state, List items, Function0 header, boolean reversed, Function0 footer, Function0 trailer, Function0 placeholder, long seed, boolean expanded, Function1 itemContent, long timeoutMillis, Function0 action) {
        this.state = state;
        this.items = items;
        this.header = header;
        this.reversed = reversed;
        this.footer = footer;
        this.trailer = trailer;
        this.placeholder = placeholder;
        this.seed = seed;
        this.expanded = expanded;
        this.itemContent = itemContent;
        this.timeoutMillis = timeoutMillis;
        this.action = action;
    }

    @Override
    public final Object invoke(Object e) {
        LazyListScope builder = (LazyListScope) e;
        // The header entry combines header, footer, trailer and placeholder with the reversed
        // flag, so flipping reversed changes only this first entry.
        HeaderContent headerContent = new HeaderContent(this.header, this.reversed, this.footer, this.trailer, this.placeholder, (byte) 1);
        LazyListScope.item(builder, null, new ComposableLambda(1891875225, true, headerContent), 3);
        long inset = this.seed;
        OffsetContent offsetA = new OffsetContent(inset, (byte) 2);
        LazyListScope.item(builder, null, new ComposableLambda(1953962114, true, offsetA), 3);
        ContentState outerPadding = this.state;
        // Leading items are laid out two per row, so the row count is the chunk count: for
        // example, 5 leading items give chunks of 2, 2 and 1, which makes 3 rows.
        int chunked = IterableUtils.chunked(outerPadding.leadingItems, 2).size();
        ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3((byte) 5);
        boolean it = this.expanded;
        Function1 siblingsUsedCount = this.itemContent;
        ItemsContent itemsContent = new ItemsContent(outerPadding, it, siblingsUsedCount, (byte) 0);
        CoroutineScopeBuilder.emitKeyedGroup(builder, chunked, actionDispatcher3, new ComposableLambda(1859685168, true, itemsContent), 4);
        Collection collection = this.items;
        // Empty items skip both its spacer and its rows, so no blank spacer is emitted.
        it = collection.isEmpty();
        if (!it) {
            OffsetContent offsetB = new OffsetContent(inset, (byte) 3);
            LazyListScope.item(builder, null, new ComposableLambda(-226744866, true, offsetB), 3);
            int chunkedItems = IterableUtils.chunked(collection, 2).size();
            ActionDispatcher3 actionDispatcher3Alt = new ActionDispatcher3((byte) 6);
            it = this.expanded;
            ItemsContent itemsContentAlt = new ItemsContent(collection, it, siblingsUsedCount, (byte) 1);
            CoroutineScopeBuilder.emitKeyedGroup(builder, chunkedItems, actionDispatcher3Alt, new ComposableLambda(-261806411, true, itemsContentAlt), 4);
        }
        OffsetContent offsetC = new OffsetContent(inset, (byte) 4);
        LazyListScope.item(builder, null, new ComposableLambda(-221954207, true, offsetC), 3);
        // Body entries are not paired: each bodyItems element gets its own entry, so 5 body items
        // give 5 entries.
        chunked = outerPadding.bodyItems.size();
        ActionDispatcher3 actionDispatcher3Beta = new ActionDispatcher3((byte) 7);
        ColumnContent columnContent = new ColumnContent(outerPadding, siblingsUsedCount, (byte) 1);
        CoroutineScopeBuilder.emitKeyedGroup(builder, chunked, actionDispatcher3Beta, new ComposableLambda(1084088409, true, columnContent), 4);
        // showLeading takes priority over showTrailing, so at most one of the two items is added,
        // and both are built from timeoutMillis.
        boolean showLeading = this.state.showLeading;
        long durationMillis = this.timeoutMillis;
        if (showLeading) {
            OffsetContent offsetD = new OffsetContent(durationMillis, (byte) 1);
            LazyListScope.item(builder, null, new ComposableLambda(1774552967, true, offsetD), 3);
        } else {
            it = this.state.showTrailing;
            if (it) {
                ActionContent actionContent = new ActionContent((byte) 2, durationMillis, this.action);
                LazyListScope.item(builder, null, new ComposableLambda(2087184894, true, actionContent), 3);
            }
        }
        // The closing item is added whatever the state, so the list always ends with it.
        LazyListScope.item(builder, null, ComposeHelpers.contentLambdaA, 3);
        return Unit.INSTANCE;
    }
}

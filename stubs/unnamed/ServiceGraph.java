// Stand-in for Jetpack Compose's LazyListState, written for this program: the first visible item
// and its scroll offset, as its saver restores them (QueryDispatcher case 15). The stand-in lazy
// lists compose every item and do not read it.
package unnamed;

public class ServiceGraph {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public ServiceGraph(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}

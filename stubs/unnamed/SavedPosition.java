// Stand-in for Jetpack Compose's scroll-position state as restored by its saver (QueryDispatcher
// case 10: index and offset), written for this program. The stand-in runtime saves no state.
package unnamed;

public final class SavedPosition {
    public final int index;
    public final int offset;

    public SavedPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }
}

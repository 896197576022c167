// Stand-in for the state that ActionHandler kinds 2 and 3 write: the picked option's index and label
// and a flag that the pick sets.
package unnamed;

public final class SelectionState {
    public final int index;
    public final String label;
    public final boolean selected;

    public SelectionState(int index, String label, boolean selected) {
        this.index = index;
        this.label = label;
        this.selected = selected;
    }
}

// Stand-in for the Compose node-apply queue drained by DispatchingLambda2 kind 5: parallel lists of
// nodes and the values to apply to them. The program never constructs it.
package unnamed;

public final class ApplyState {
    public boolean dirty;
    public ListBuilder composerKeys;
    public ListBuilder composerValues;
    public ListBuilder nodes;
    public ListBuilder nodeValues;

    /** Hands the value to the node and clears its pending flag. */
    public static void applyEntry(ComposerNode node, SlotValue value) {
        node.value = value;
        node.needsApply = false;
    }
}

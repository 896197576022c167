/*
 * Runs a batch of queued actions: updateAll feeds one input event to every action and reports
 * whether any consumed it, and removeFinished then drops actions whose tracker has nothing
 * pending.
 */
package unnamed;

public class ActionQueue {
    public final ItemVector items = new ItemVector(new QueuedAction[16]);
    public final ListBuilder pool = new ListBuilder(10);

    public boolean updateAll(InputEvent input, ScrollableState scrollableState, TreeNode node, boolean animate) {
        ItemVector vector = this.items;
        Object[] content = vector.content;
        int size = vector.size;
        boolean consumed = false;
        // The loop never stops early, so every action updates even after one has consumed the
        // input; the size is read once before the loop.
        for (int i = 0; i < size; i++) {
            boolean consumed1 = ((QueuedAction) content[i]).update(input, scrollableState, node, animate);
            if (consumed1 || consumed) {
                consumed = true;
            }
        }
        return consumed;
    }

    public void removeFinished(TreeNode node) {
        ItemVector iteration = this.items;
        // Walking backwards keeps removeAt from shifting items that have not been checked yet.
        for (int i = iteration.size - 1; i >= 0 ; i--) {
            QueuedAction item = (QueuedAction) iteration.content[i];
            if (item.tracker.pendingCount == 0) iteration.removeAt(i);
        }
    }
}

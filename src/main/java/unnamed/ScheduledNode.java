/*
 * A node kept in singly linked chains owned by a ScheduledOwner. The owner's head map gives the
 * first node for each index, and a separate list starting at owner.tail is searched when a node is
 * not found under its index. dispatch builds a RenderNodeLayer from the given values and frame
 * time, translating the position into the inner coordinator's space when needed, and hands the
 * layer to the callback. remove unlinks this node from whichever chain holds it.
 */
package unnamed;

public final class ScheduledNode
{
    public final void dispatch(final long n, final long n2, final long n3, final long n4, final float[] array) {
        final long frameTime = this.owner.frameTime;
        final LayoutRoot root = this.root;
        final LayerNode coordinator = NodeUtils.getCoordinator(root, 2);
        final ComposerKeys layoutNode = NodeUtils.requireLayoutNode(root);
        final boolean attached = layoutNode.isAttached();
        final NodeChain chain = layoutNode.cache;
        RenderNodeLayer renderNodeLayer;
        // A detached layout node produces no layer, so the callback is not called.
        if (!attached) {
            renderNodeLayer = null;
        }
        else if ((LayerNode) chain.inner != coordinator) {
            // The first argument packs two 32-bit halves. Each half is converted separately and
            // the results are repacked high and low into one long for localPositionOf.
            final long highBits = Float.floatToRawIntBits((int)(n >> 32));
            final long position = Float.floatToRawIntBits((int)(n & 0xFFFFFFFFL)) & 0xFFFFFFFFL | highBits << 32;
            final long size = coordinator.size;
            final LayerNode inner = (LayerNode) chain.inner;
            final long offset = PrimaryWriter.toIntOffset(inner.localPositionOf(coordinator, position));
            // The second corner is the translated offset plus the coordinator's size, added half
            // by half. E.g. offset halves (10, 20) and size halves (100, 50) give (110, 70). n2 is
            // not used on this path.
            renderNodeLayer = new RenderNodeLayer(offset,
                    0xFFFFFFFFL & (int)(offset & 0xFFFFFFFFL) + (int)(size & 0xFFFFFFFFL)
                    | (long)((int)(offset >> 32) + (int)(size >> 32)) << 32, n3, n4, frameTime, array, root);
        }
        else {
            // When the inner coordinator is the root's own, the arguments are used as given.
            renderNodeLayer = new RenderNodeLayer(n, n2, n3, n4, frameTime, array, root);
        }
        if (renderNodeLayer == null) {
            return;
        }
        this.callback.invoke(renderNodeLayer);
    }

    /**
     * Unlinks this node from the chain stored under its index, or else from the owner's
     * unindexed list.
     */
    public final void remove() {
        final ScheduledOwner owner = this.owner;
        final IndexMap head = owner.head;
        final int index = this.index;
        // The head map gives the first node stored for this index, or null when the index has no
        // chain.
        ScheduledNode scheduledNode = (ScheduledNode) head.get(index);
        chain: {
            if (scheduledNode != null) {
                // When another node heads the chain, that node is written back as head and the
                // chain is walked to find this node's predecessor.
                if (scheduledNode != this) {
                    final int slot = head.slotOf(index);
                    final Object[] values = head.values;
                    final Object previous = values[slot];
                    head.keys[slot] = index;
                    values[slot] = scheduledNode;
                    while (true) {
                        final ScheduledNode following = scheduledNode.next;
                        if (following == null) {
                            // Reaching the end without finding this node falls through to the
                            // owner's unindexed list.
                            break chain;
                        }
                        // Splicing past this node keeps the rest of the chain, and the head stays
                        // as it is.
                        if (following == this) {
                            scheduledNode.next = this.next;
                            this.next = null;
                            return;
                        }
                        scheduledNode = following;
                    }
                }
                // This node heads its chain, so its successor, if any, replaces it in the head
                // map.
                final ScheduledNode next = this.next;
                this.next = null;
                if (next != null) {
                    final int nextSlot = head.slotOf(index);
                    final Object[] nextValues = head.values;
                    final Object replaced = nextValues[nextSlot];
                    head.keys[nextSlot] = index;
                    nextValues[nextSlot] = next;
                    return;
                }
                // With no successor, a valid layout node whose nodeId is not -4 has the long two
                // slots after its RectManager index ANDed with the mask, which clears bits 63 and
                // 60.
                final ComposerKeys layoutNode = NodeUtils.requireLayoutNode(this.root.node);
                if (layoutNode.isValid()) {
                    final RectManager rectManager = ((ComposeKey) Dispatcher2.requireOwner(layoutNode)).getRectManager();
                    if (layoutNode.nodeId != -4) {
                        final RectList rects = rectManager.rects;
                        final int rectIndex = rectManager.indexOf(layoutNode);
                        ((long[]) rects.items)[rectIndex + 2] &= 0x6FFFFFFFFFFFFFFFL;
                        return;
                    }
                }
                return;
            }
        }
        // Fallback: search the owner's unindexed list, which starts at tail.
        ScheduledNode current = owner.tail;
        // Removing the first node of that list moves tail to its successor.
        if (current == this) {
            owner.tail = current.next;
            this.next = null;
            return;
        }
        ScheduledNode candidate = current != null ? current.next : null;
        while (true) {
            final ScheduledNode previousNode = current;
            current = candidate;
            if (current == null) {
                break;
            }
            if (current == this) {
                // previousNode is the node visited just before, which is non-null because the loop
                // only runs when tail exists.
                if (previousNode != null) {
                    previousNode.next = current.next;
                }
                this.next = null;
                return;
            }
            candidate = current.next;
        }
    }

    public final LayoutRoot root;
    public final ScheduleCallback callback;
    public final int index;
    public final ScheduledOwner owner;
    public long baseTime;
    public long startTime;
    public long expiration;
    /**
     * Successor in whichever chain holds this node. Every removal path sets it back to null.
     */
    public ScheduledNode next;

    public ScheduledNode(final ScheduledOwner owner, final int n, final LayoutRoot a, final ScheduleCallback b) {
        this.owner = owner;
        this.index = n;
        this.root = a;
        this.callback = b;
        this.expiration = Long.MIN_VALUE;
    }
}

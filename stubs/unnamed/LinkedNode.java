// Stand-in for kotlinx.coroutines' ConcurrentLinkedListNode, written for this program; only what CommonUtils calls.
package unnamed;

public abstract class LinkedNode {
    public static final long nextOffset;
    public volatile Object next;

    static {
        try {
            nextOffset = UnsafeHolder.unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("next"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

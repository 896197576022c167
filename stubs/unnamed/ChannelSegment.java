// Stand-in for kotlinx.coroutines' channel Segment, written for this program; only what CommonUtils calls.
package unnamed;

public class ChannelSegment extends LinkedNode {
    public final long id;
    private boolean removed;

    public ChannelSegment(long id) {
        this.id = id;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}

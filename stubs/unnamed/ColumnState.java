// Stand-in for Jetpack Compose's UI, written for this program: VelocityTracker's state: the sample
// buffers (bufferB times, bufferC positions) and the time of the last frame.
package unnamed;

public final class ColumnState {
    public final Object bufferB = new MutableColumn();
    public final Object bufferC = new MutableColumn();
    public long start;

    public void add(long time, long position) {
        ((MutableColumn) bufferB).add(time);
        ((MutableColumn) bufferC).add(position);
    }
}

/*
 * Sample with a sequence number that orders queued samples for playback.
 */
package unnamed;

public final class QueuedSample extends SampleBuffer implements Comparable {
    public long sequenceNumber;

    @Override
    public final int compareTo(Object o) {
        QueuedSample other = (QueuedSample) o;
        if (isEndOfStream() != other.isEndOfStream()) {
            return isEndOfStream() ? 1 : -1;
        }
        long j = this.timeUs - other.timeUs;
        if (j == 0) {
            j = this.sequenceNumber - other.sequenceNumber;
            if (j == 0) {
                return 0;
            }
        }
        return j > 0 ? 1 : -1;
    }
}

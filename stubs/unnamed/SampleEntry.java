// Stand-in for Jetpack Compose's UI, written for this program: HistoricalChange (time and position).
package unnamed;

public final class SampleEntry {
    public final long timestamp;
    public final long duration;

    public SampleEntry(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }
}

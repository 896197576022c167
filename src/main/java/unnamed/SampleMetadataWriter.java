/*
 * Holds the state of the sample being written and reports completed samples to a SampleOutput.
 * writeSampleMetadata turns the gap between startPosition and currentPosition into a sample size.
 * It reports the keyframe flag as 1 or 0.
 */
package unnamed;

public final class SampleMetadataWriter {
    public final SampleOutput output;
    public boolean lastSample;
    public boolean keyframeFlag;
    public int pendingBytes;
    public long endTimeUs;
    public long startPosition;
    public long offsetUs;
    public long currentPosition;
    public boolean keyframePending;
    public boolean encrypted;
    public boolean firstSample;
    public boolean audioTrack;
    public boolean buffered;

    public SampleMetadataWriter(SampleOutput output) {
        this.output = output;
    }

    // Emits metadata for the bytes between startPosition and currentPosition once a sample time is set.
    public final void writeSampleMetadata(int offset) {
        long timeUs = this.endTimeUs;
        // Nothing is written while endTimeUs still holds Long.MIN_VALUE + 1, that is, while no
        // sample time has been set.
        if (timeUs != -9223372036854775807L) {
            long position = this.currentPosition;
            long start = this.startPosition;
            if (position != start) {
                // For example, startPosition 100 and currentPosition 350 give a 250-byte sample.
                // Equal positions write nothing, so empty samples are skipped.
                this.output.sampleMetadata(timeUs, this.keyframeFlag ? 1 : 0, (int) (position - start), offset, null);
            }
        }
    }
}

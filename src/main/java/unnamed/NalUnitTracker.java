/*
 * Follows one NAL unit across chunks of a byte stream and reports finished samples to a
 * SampleOutput. scanForNalStart finds the header byte that sets isSyncSample, possibly over
 * several calls. outputSample then emits metadata from the gathered timestamps and flags.
 */
package unnamed;

public final class NalUnitTracker {

    public final SampleOutput sampleSink;

    public long lastTimestamp;
    public boolean isSyncSample;
    public boolean seenIdr;
    public boolean needsStartCheck;
    public int nalType;
    public int pendingOffset;
    public long trackTimestamp;

    public NalUnitTracker(SampleOutput trackOutput) {
        this.sampleSink = trackOutput;
    }

    public final void scanForNalStart(byte[] data, int start, int end) {
        if (needsStartCheck) {
            // pendingOffset counts bytes consumed by earlier chunks. If the header byte is not yet
            // inside this chunk, the chunk's length is added and the check stays armed.
            int bytesUntilHeader = (start + 1) - pendingOffset;
            if (bytesUntilHeader < end) {
                int headerByte = data[bytesUntilHeader];
                // Zero in the top two bits marks a sync sample
                isSyncSample = (headerByte & 0xC0) >> 6 == 0;
                needsStartCheck = false;
                return;
            }
            pendingOffset += (end - start);
        }
    }

    public final void outputSample(int limit, long timeUs, boolean frameGroup){
        Asserter.checkState(trackTimestamp != -9223372036854775807L);
        // Metadata is emitted only for nalType 182 with frameGroup set after seenIdr. The duration
        // is the time elapsed since lastTimestamp, and every nalType except 179 advances
        // lastTimestamp.
        if (nalType == 182 && frameGroup && seenIdr) {
            int duration = (int) (timeUs - lastTimestamp);
            int flags = isSyncSample ? 1 : 0;
            sampleSink.sampleMetadata(trackTimestamp, flags, duration, limit, null);
        }
        if (nalType != 179) {
            lastTimestamp = timeUs;
        }
    }
}

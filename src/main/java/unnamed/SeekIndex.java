/*
 * Builds seek points for one stream from a StreamHeaderInfo. The constructor checks the track
 * type, derives header and formatTag from the stream index, and computes totalDuration. timestamps
 * and offsets are parallel arrays, and entryCount counts the filled entries. seekPointsFor divides
 * the requested value by totalDuration / timescale, then returns the entry found by
 * binarySearchFloor together with its neighbour.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex
{
    public final boolean isSeekable;
    public final long totalDuration;
    public final int header;
    public long lastPosition;
    public final int formatTag;
    public final StreamHeaderInfo format;
    public final TrackSink output;
    public int timescale;
    public long[] timestamps;
    public int[] offsets;
    public int entryCount;
    public int lastPoint;
    public int cursor;
    public int lowBound;
    public int highBound;

    public SeekIndex(final int streamIndex, final StreamHeaderInfo streamInfo, final TrackSink output, final boolean seekable) {
        final int length = streamInfo.length;
        this.format = streamInfo;
        this.isSeekable = seekable;
        final int trackType = streamInfo.trackType();
        boolean supported = true;
        if (trackType != 1 && trackType != 2) {
            supported = false;
        }
        // Only track types 1 and 2 are accepted; any other fails the state check.
        GeometryHelpers.checkStateFlag(supported);
        int prefix;
        if (trackType == 2) {
            prefix = 1667497984;
        }
        else {
            prefix = 1651965952;
        }
        // stream index as two ASCII digits
        final int digits = (streamIndex % 10 + 48) << 8 | (streamIndex / 10 + 48);
        final int header = prefix | digits;
        this.header = header;
        final String deviceInfo = SqlUtils.DEVICE_INFO;
        this.totalDuration = SqlUtils.scaleValue(length, 1000000L * streamInfo.scale, streamInfo.rate, RoundingMode.DOWN);
        this.output = output;
        int formatTag;
        if (trackType == 2) {
            formatTag = (digits | 0x62640000);
        }
        else {
            formatTag = -1;
        }
        // formatTag is -1 unless trackType is 2.
        this.formatTag = formatTag;
        this.lastPosition = -1L;
        // Both arrays start with room for 512 entries, and timescale starts at the stream length.
        this.timestamps = new long[512];
        this.offsets = new int[512];
        this.timescale = length;
    }

    public final SeekEntry seekPointAt(final int index) {
        // Integer division first gives the length of one unit. For example, totalDuration 10000000
        // and timescale 250 give 40000, so offset 25 maps to 1000000.
        return new SeekEntry(this.totalDuration / this.timescale * this.offsets[index], this.timestamps[index]);
    }

    public final SeekEntryPair seekPointsFor(final long n) {
        // With no entries, the only point pairs 0 with lastPosition, which starts at -1.
        if (this.entryCount == 0) {
            final SeekEntry seek = new SeekEntry(0L, this.lastPosition);
            return new SeekEntryPair(seek, seek);
        }
        final int frame = (int)(n / (this.totalDuration / this.timescale));
        final int index = SqlUtils.binarySearchFloor(this.offsets, frame, true, true);
        // An exact match returns that entry twice. Otherwise the entry is paired with the next one
        // when index + 1 is inside the timestamps array, and with itself when it is not.
        if (this.offsets[index] == frame) {
            final SeekEntry seek2 = this.seekPointAt(index);
            return new SeekEntryPair(seek2, seek2);
        }
        final SeekEntry seek3 = this.seekPointAt(index);
        if (index + 1 < this.timestamps.length) {
            return new SeekEntryPair(seek3, this.seekPointAt(index + 1));
        }
        return new SeekEntryPair(seek3, seek3);
    }
}

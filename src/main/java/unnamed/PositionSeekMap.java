/*
 * Maps between media time and position by linear interpolation over two parallel arrays. b goes
 * from timesUs to positionsUs, and getSeekPoints goes the other way after clamping to the
 * duration. The two seek points it returns are the same point.
 */
package unnamed;

import android.util.Pair;

public final class PositionSeekMap implements b74 {

    public final long[] timesUs;
    public final long[] positionsUs;
    public final long durationUs;

    public PositionSeekMap(long duration, long[] timesUs, long[] positionsUs) {

        this.timesUs = timesUs;
        this.positionsUs = positionsUs;
        // The value -9223372036854775807 means no duration was given, so the duration is derived
        // from the last positionsUs entry through i75.L.
        this.durationUs = duration == -9223372036854775807L ? i75.L(positionsUs[positionsUs.length - 1]) : duration;
    }

    /**
     * If i75.e gives index 0 with from [0,100] and to [0,1000], a value of 50 gives d = 0.5 and
     * the pair (50, 500). At the last index the stored pair is returned unchanged, and equal
     * neighbours give d = 0.
     */
    public static Pair interpolatePair(long value, long[] from, long[] to) {
        double d = 0.0d;
        int e = i75.e(from, value, true);
        long from0 = from[e];
        long to0 = to[e];
        int i = e + 1;
        if (i == from.length) {
            return Pair.create(Long.valueOf(from0), Long.valueOf(to0));
        }
        long from1 = from[i];
        if (from1 != from0) {
            d = ((double) value - from0) / (from1 - from0);
        }
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) (d * (to[i] - to0))) + to0));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long a() {
        return -1L;
    }

    @Override
    public final long b(long position) {
        return i75.L(((Long) interpolatePair(position, this.timesUs, this.positionsUs).second).longValue());
    }

    @Override
    public final o64 getSeekPoints(long timeUs) {
        long[] timesUs = this.timesUs;
        long[] positionsUs = this.positionsUs;
        long clamped = i75.b0(i75.j(timeUs, 0L, this.durationUs));
        Pair pair = interpolatePair(clamped, positionsUs, timesUs);
        long seekTimeUs = i75.L((Long) (pair.first));
        long seekPosition = (Long) (pair.second);
        q64 point = new q64(seekTimeUs, seekPosition);
        return new o64(point, point);
    }

    @Override
    public final int c() {
        return -2147483647;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}

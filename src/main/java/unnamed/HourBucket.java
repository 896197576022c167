/*
 * Value holder for one hour's play count and duration, with equality based on all three fields.
 */
package unnamed;

public final class HourBucket {
    public final int hour;
    public final int plays;
    public final long ms;

    /**
     * The constructor takes hour, then ms, then plays, which is not the order of the fields;
     * callers must pass ms before plays.
     */
    public HourBucket(int hour, long ms, int plays) {
        this.hour = hour;
        this.plays = plays;
        this.ms = ms;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HourBucket) {
                HourBucket h = (HourBucket) other;
                if (this.hour != h.hour) return false;
                if (this.plays != h.plays) return false;
                if (this.ms != h.ms) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int res = Integer.hashCode(this.hour);
        // hashCode uses the same three fields as equals, so equal buckets hash alike: hour's hash
        // times 31 is mixed with plays by IntHashMixer.mix, then the ms hash is added.
        res = IntHashMixer.mix(this.plays, res * 31, 31);
        return Long.hashCode(this.ms) + res;
    }

    @Override
    public final String toString() {
        return "HourBucket(hour=" + this.hour + ", plays=" + this.plays + ", ms=" + this.ms + ")";
    }
}

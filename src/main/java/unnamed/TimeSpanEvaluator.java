/*
 * TimeEvaluator that returns the first value until a delay has elapsed and the second value after
 * it. pickDefault always returns the third value.
 */
package unnamed;

public final class TimeSpanEvaluator
implements TimeEvaluator
{
    public TimeSpanEvaluator(final int n, final byte b) {
        this.kind = b;
        // The int is narrowed to a byte, so only -128 to 127 are kept unchanged; e.g. 200 becomes
        // -56.
        this.delayMillis = (byte)n;
    }

    public int getOffset() {
        return this.delayMillis;
    }

    @Override
    public TimeValue pickDefault(final long time, final TimeValue first, final TimeValue second, final TimeValue third) {
        return third;
    }

    @Override
    public int getWeight() {
        return this.delayMillis;
    }

    @Override
    public int getZero() {
        return 0;
    }

    /**
     * The delay is scaled by 1,000,000 before comparing. A delay of 5 becomes 5,000,000, so time
     * 4,999,999 returns first and 5,000,000 returns second.
     */
    @Override
    public TimeValue select(final long time, final TimeValue first, final TimeValue second, final TimeValue third) {
        // Before the delay has passed the first value applies, afterwards the second.
        if (time < this.delayMillis * 1000000L) {
            return first;
        }
        return second;
    }

    public final byte kind;
    public final byte delayMillis;
}

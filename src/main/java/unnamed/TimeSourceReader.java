/*
 * TimeSource adapter that reads the wrapped clock source with the monotonic choice fixed at
 * construction.
 */
package unnamed;

public final class TimeSourceReader
implements TimeSource
{
    public final ClockSource source;
    public final boolean useMonotonic;

    public TimeSourceReader(ClockSource source, boolean useMonotonic)
    {
        this.source = source;
        this.useMonotonic = useMonotonic;
    }

    @Override
    public final long read() {
        return this.source.readTime(this.useMonotonic);
    }
}

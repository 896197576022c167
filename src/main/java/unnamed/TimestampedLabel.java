/*
 * Adds nothing to TimestampedEntry; it passes its long and string to that constructor.
 */
package unnamed;

public final class TimestampedLabel extends TimestampedEntry
{
    public TimestampedLabel(final long n, final String s) {
        super(n, s);
    }
}

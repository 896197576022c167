// Stand-in for the library base class of the first-commit fragment TimestampedLabel (a time with a text); the library is not identified.
package unnamed;

public class TimestampedEntry {
    public final long time;
    public final String text;

    public TimestampedEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }
}

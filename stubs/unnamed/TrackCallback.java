// Stand-in for the library class that the first-commit fragment Defaults3 names; the library is not identified, and only what Defaults3 uses is here.
package unnamed;

public class TrackCallback {
    public final int flags;

    public TrackCallback(int flags) {
        this.flags = flags;
    }
}

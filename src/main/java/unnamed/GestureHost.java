/*
 * Owns one scroll callback and one touch tracker, each constructed with a reference back to this
 * host; content is a settable Function0 that starts out null.
 */
package unnamed;

public final class GestureHost {
    public final GestureCallback scrollHandler;
    public final GestureTracker touchHandler;

    public kotlin.jvm.functions.Function0 content;

    public GestureHost(GestureDelegate delegate) {
        super();
        this.scrollHandler = new GestureCallback(this, (byte) 0);
        this.touchHandler = new GestureTracker(this, delegate);

    }
}

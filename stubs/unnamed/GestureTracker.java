// Stand-in for the predictive-back callback that activity-compose's back handler builds next to its
// OnBackPressedCallback (GestureHost.touchHandler), written for this program: its enabled flag.
package unnamed;

public class GestureTracker {
    public final Object host;
    public final GestureDelegate delegate;
    public boolean enabled;

    public GestureTracker(Object host, GestureDelegate delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

// Stand-in for androidx.activity's OnBackPressedCallback as activity-compose's back handler builds it
// (GestureHost.scrollHandler), written for this program: its enabled flag, which the handler's effect
// sets. The program's back presses reach the screens through ComposeView and BackHandling instead.
package unnamed;

public class GestureCallback {
    public final Object host;
    public final byte kind;
    public boolean enabled;

    public GestureCallback(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

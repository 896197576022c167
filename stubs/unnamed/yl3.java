// Stand-in, written for this program, for the Compose UI class that R8 named yl3 in this build: a view of the compose host whose r() asks it to be drawn again (SwitchInvoker kind 12 calls it while the view is attached).
package unnamed;

import android.content.Context;
import android.view.View;

public class yl3 extends View {
    public yl3(Context context) {
        super(context);
    }

    public void r() {
        invalidate();
    }
}

// Stand-in for Compose UI's AndroidComposeView, written for this program: the View that hosts a
// composition (getView() is the view itself). The program's own root is ComposeView.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }
}

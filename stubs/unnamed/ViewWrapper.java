// Stand-in for Jetpack Compose's UI, written for this program: the holder that hosts an Android
// View inside a composition (what ViewWrapperFactory creates for AndroidView).
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}

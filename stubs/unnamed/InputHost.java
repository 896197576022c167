// Stand-in for Compose UI's text-input host (the view an input connection is made for),
// DispatchingLambda2 kind 1. The program never constructs it.
package unnamed;

import android.view.View;

public final class InputHost {
    public View view;
}

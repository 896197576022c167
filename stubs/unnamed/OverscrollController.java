// Stand-in for Jetpack Compose foundation's Android overscroll effect, written for this program: the
// controller that DispatchingLambda2 kind 22 builds for a scrolling node from its context key. The
// Views of the stand-in runtime draw their own edge glow, so it keeps its arguments and draws nothing.
package unnamed;

import android.content.Context;

public final class OverscrollController {
    public final Context context;
    public final AppContext appContext;
    public final long glowColor;

    public OverscrollController(Context context, AppContext appContext, long glowColor) {
        this.context = context;
        this.appContext = appContext;
        this.glowColor = glowColor;
    }
}

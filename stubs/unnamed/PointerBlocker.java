// Stand-in for a Compose pointerInput handler that consumes every touch (an empty
// detectTapGestures), written for this program: overlays use it so touches do not reach what lies
// below. In the View-based stand-in a node with it takes clicks and does nothing with them.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerBlocker implements Function0 {
    public static final PointerBlocker INSTANCE = new PointerBlocker();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

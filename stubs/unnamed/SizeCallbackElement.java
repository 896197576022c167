// Stand-in for Jetpack Compose UI, written for this program: a modifier element holding its
// callback; Views have no matching hook, so it is accepted and ignored.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizeCallbackElement implements Modifier {
    public final Function2 callback;

    public SizeCallbackElement(Function2 callback) {
        this.callback = callback;
    }
}

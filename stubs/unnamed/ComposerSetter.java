// Stand-in for Jetpack Compose's runtime, written for this program: the last step of the
// ReusableComposeNode sequence (apply the composite key hash), a no-op for View nodes.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposerSetter {
    private ComposerSetter() {
    }

    public static void init(ComposerImpl composer, Function2 apply) {
    }
}

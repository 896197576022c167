// Stand-in for Jetpack Compose's runtime/UI, written for this program: Updater.set and the composite
// key hash setter of the ReusableComposeNode sequence.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    public static void set(Function2 setter, ComposerImpl composer, Object value) {
        composer.applyToNode(setter, value);
    }

    public static void setCompositeKeyHash(int hash, ComposerImpl composer, Function2 setKeyHash, ComposerImpl composer2, Function2 apply) {
        composer.applyToNode(setKeyHash, hash);
    }

    public static void applyKeyHash(ComposerImpl composer, Function2 apply) {
    }

    /** set(apply) of the ReusableComposeNode sequence: applies the composite key hash, which Views do not need. */
    public static void set(ComposerImpl composer, Function2 apply) {
    }
}

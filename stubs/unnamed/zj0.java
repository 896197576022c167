// Stand-in, written for this program, for the Compose library class that R8 named zj0 in this build: the remembered default view-model factory.
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class zj0 {
    private zj0() {
    }

    public static x95 e0(ViewModelProvider.Factory factory, ComposerImpl composer) {
        return factory instanceof x95 ? (x95) factory : new x95(factory);
    }

    /** checkRadix */
    public static int t(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}

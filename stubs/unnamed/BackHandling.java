// Stand-in for Jetpack Compose's runtime/UI, written for this program: BackHandler. While it is in the
// composition and enabled, the back key calls onBack (the last one composed wins).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BackHandling {
    private BackHandling() {
    }

    public static void BackHandler(boolean enabled, Function0 onBack, ComposerImpl composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new Callback(composer.host);
            composer.updateRememberedValue(slot);
        }
        Callback callback = (Callback) slot;
        callback.enabled = enabled;
        callback.onBack = onBack;
    }

    static final class Callback implements RememberObserver {
        final ComposeView host;
        boolean enabled;
        Function0 onBack;

        Callback(ComposeView host) {
            this.host = host;
        }

        @Override
        public void onRemembered() {
            host.backCallbacks.add(this);
        }

        @Override
        public void onForgotten() {
            host.backCallbacks.remove(this);
        }
    }
}

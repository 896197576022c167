// Stand-in for Jetpack Compose's runtime/UI, written for this program: CompositionLocalProvider.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CompositionLocals {
    /** LocalDensity; nothing provides it, so it reads the display's density. */
    public static final CompositionLocal localDensity = new CompositionLocal(() -> new AppContext() {
    });

    private CompositionLocals() {
    }

    /** Composes content with the given values provided. */
    public static void provide(ProvidedValue[] values, Function2 content, ComposerImpl composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 14);
        composer.endProviders();
    }

    public static void provide(ProvidedValue value, Function2 content, ComposerImpl composer, int changed) {
        provide(new ProvidedValue[]{value}, content, composer, changed);
    }
}

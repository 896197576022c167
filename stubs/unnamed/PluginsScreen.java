// Stand-in for Jetpack Compose's runtime, written for this program: produceState(initial, key,
// producer) under the name the library overview uses (StateCollect.produceState does the work).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PluginsScreen {
    private PluginsScreen() {
    }

    public static MutableStateHolder produceState(Object initialValue, Object key, Function2 producer, ComposerImpl composer, int changed) {
        return (MutableStateHolder) StateCollect.produceState(initialValue, key, producer, composer, changed);
    }
}

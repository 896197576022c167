// Stand-in for Compose's SaveableStateHolder, written for this program: render shows content under
// a key (SaveableStateProvider); the stand-in runtime keeps no saved state, so removeState has
// nothing to drop.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SaveableStateHolder {
    void render(Object key, Function2 content, ComposerImpl composer, int changed);

    void removeState(Object key);
}

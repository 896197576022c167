// Stand-in for Jetpack Compose's runtime, written for this program: a composition local that
// carries a text-style set, under the name some callers declare it by.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StyleLocal extends CompositionLocal {
    public StyleLocal(Function0 defaultFactory) {
        super(defaultFactory);
    }
}

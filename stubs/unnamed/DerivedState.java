// Stand-in for Jetpack Compose's runtime, written for this program: derivedStateOf under the name
// the main scaffold calls it by.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DerivedState {
    private DerivedState() {
    }

    /** derivedStateOf(calculation): a state whose value is computed again on each read. */
    public static ReadableState of(Function0 calculation) {
        return StateFactory.derivedStateOf(calculation);
    }
}

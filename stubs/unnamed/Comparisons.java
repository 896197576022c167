// Stand-in for Kotlin's kotlin.comparisons compareBy under the name BackgroundTask2 calls.
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class Comparisons {
    private Comparisons() {
    }

    public static Comparator compareBy(Function1... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }
}

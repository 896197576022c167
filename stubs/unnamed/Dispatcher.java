// Stand-in for Kotlin's comparison helpers (kotlin.comparisons) as the first commit's merged class
// Dispatcher exposes them.
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class Dispatcher {
    private Dispatcher() {
    }

    /** Nulls first, then natural order. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Compares by each selector's value in turn; the first difference decides. */
    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** IntSize.toSize(): packed ints to packed floats, width in the high half. */
    public static long fromSource(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}

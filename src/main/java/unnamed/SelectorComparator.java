package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * compareBy / compareByDescending over one selector. Kinds 2 (artists by count) and 4 (storage by
 * size) put the largest first; kind 3 (quality counts by tier) keeps the tier order.
 */
public final class SelectorComparator implements Comparator {
    public final Function1 selector;
    public final byte kind;

    public SelectorComparator(Function1 selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) this.selector.invoke(a);
        Comparable second = (Comparable) this.selector.invoke(b);
        switch (this.kind) {
            case 3:
                return ComparisonsKt.compareValues(first, second);
            default:
                return ComparisonsKt.compareValues(second, first);
        }
    }
}

/*
 * Compares two objects by a list of key selectors, applied in array order like a multi-column
 * sort.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

/**
 * 组合选择器比较器：按顺序用各选择器取值比较，第一个返回非 0 的比较结果被采纳。
 */
public final class ChainComparator implements Comparator {
    public final Function1[] selectors;

    public ChainComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Each selector is invoked on both objects whenever it is reached, and an empty array or
        // all-equal keys yield 0. Example: with selectors hour then plays, comparing (3, 5)
        // against (3, 9) ties on hour, so plays decides the sign.
        for (Function1 selector : selectors) {
            // 将选择器取出的值强制转换为 Comparable
            int result = Dispatcher.compareValues(
                    (Comparable) selector.invoke(a),
                    (Comparable) selector.invoke(b)
            );
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}

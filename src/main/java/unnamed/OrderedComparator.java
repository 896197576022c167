/*
 * Abstract Comparator base. reversedOrder wraps this comparator in an hw3, and both constructors
 * do nothing.
 */
package unnamed;

import java.util.Comparator;

public abstract class OrderedComparator implements Comparator
{
    public OrderedComparator() {
    }

    public OrderedComparator reversedOrder() {
        return new hw3(this);
    }

    public OrderedComparator(final int n) {
    }
}

/*
 * Copy-based set helpers. Each returns a new insertion-ordered LinkedHashSet with one element
 * removed or added, and neither method modifies the set it is given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends LibraryScreenKt
{
    public static LinkedHashSet without(final Set set, final Object element)
    {
        set.getClass();

        final LinkedHashSet result = new LinkedHashSet(
                MapUtils.mapCapacity(set.size()));

        boolean f = false;

        for (final Object item : set) {
            boolean flag = true;

            // The f flag limits removal to the first equal item. Equality uses
            // Intrinsics.areEqual, so passing null removes a null item.
            if (!f && Intrinsics.areEqual(item, element)) {
                f = true;
                flag = false;
            }

            if (flag) result.add(item);
        }

        return result;
    }

    public static LinkedHashSet with(final Set set, final Object element)
    {
        set.getClass();

        final LinkedHashSet result = new LinkedHashSet(
                MapUtils.mapCapacity(set.size() + 1));

        result.addAll(set);
        // Capacity leaves room for one extra element. Adding an element that is already present
        // keeps it at its original position.
        result.add(element);

        return result;
    }
}

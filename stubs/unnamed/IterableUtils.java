// Stand-in for the Kotlin collection extensions (kotlin.collections) that the first commit calls
// through its merged class IterableUtils; each behaves as its Kotlin namesake. joinToString takes
// the compiled default mask: bits 2 and 4 drop prefix and postfix, bit 32 the transform.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public static List distinct(Iterable items) {
        return new ArrayList(toSet(items));
    }

    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object firstOrNull(Iterable items) {
        Iterator iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Object lastOrNull(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static Object getOrNull(int index, List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static List drop(Iterable items, int count) {
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object item : items) {
            if (index++ >= count) {
                result.add(item);
            }
        }
        return result;
    }

    public static List take(Iterable items, int count) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (result.size() >= count) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    public static List take(int count, Iterable items) {
        return take(items, count);
    }

    public static List plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    public static List sorted(Iterable items) {
        ArrayList result = (ArrayList) toList(items);
        result.sort(null);
        return result;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList result = (ArrayList) toList(items);
        result.sort(comparator);
        return result;
    }

    public static List chunked(Iterable items, int size) {
        ArrayList result = new ArrayList();
        ArrayList chunk = null;
        for (Object item : items) {
            if (chunk == null || chunk.size() == size) {
                chunk = new ArrayList(size);
                result.add(chunk);
            }
            chunk.add(item);
        }
        return result;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionText.join(items, separator, prefix, postfix, transform, mask);
    }
}

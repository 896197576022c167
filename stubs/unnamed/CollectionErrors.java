// Stand-in for Kotlin's "Collection is empty." failure of min/max over an iterable, written for
// this program under the name ActivityReportBuilder uses.
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for Kotlin's distinct and joinToString with its compiled default mask: bits 2 and 4
 * of mask drop prefix and postfix, and transform (when not dropped by bit 32) maps each item.
 */
public final class CollectionText {
    private CollectionText() {
    }

    public static List distinct(Iterable items) {
        LinkedHashSet seen = new LinkedHashSet();
        for (Object item : items) {
            seen.add(item);
        }
        return new ArrayList(seen);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append((mask & 2) != 0 || prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append((mask & 32) != 0 || transform == null ? String.valueOf(item) : transform.invoke(item));
        }
        builder.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return builder.toString();
    }
}

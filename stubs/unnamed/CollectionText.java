package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for Kotlin's distinct and joinToString with its compiled default mask, handing on to
 * kotlin.collections: bits 2 and 4 of mask drop prefix and postfix, and transform (when not dropped
 * by bit 32) maps each item.
 */
public final class CollectionText {
    private CollectionText() {
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}

/*
 * Composable content that draws a one-character placeholder for a header cover in the given
 * colour, and skips its group when the composer allows it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Placeholder of a list header's cover: the first letter of the title, in the text colour. */
public final class HeaderCoverPlaceholder implements Function2 {
    public final long color;
    public final String title;

    public HeaderCoverPlaceholder(long color, String title) {
        this.color = color;
        this.title = title;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ComposerImpl composer = (ComposerImpl) first;
        int changed = (Integer) second;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // offsetByCodePoints keeps a surrogate pair whole, so a title starting with an emoji
            // shows both of its UTF-16 units. A null or empty title falls back to the note sign.
            String letter = title == null || title.isEmpty() ? "♪" : title.substring(0, title.offsetByCodePoints(0, 1));
            TextComposable.Text(letter, null, color, TextUnits.sp(36), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a playlist's placeholder: the first character of its name, bold and in the given color, at
 * 22 sp on the card and 16 sp in the list row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The placeholder of a playlist cover (kind 0 the card, kind 1 the list row): the first letter of its name. */
public final class CoverLambda implements Function2 {
    final Playlist playlist;
    final long color;
    final byte kind;

    public CoverLambda(Playlist playlist, long color, byte kind) {
        this.playlist = playlist;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        // When shouldExecute returns false, the group is skipped and nothing is drawn.
        if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String name = playlist.name;
        // offsetByCodePoints keeps a surrogate pair whole, and an empty name gives an empty
        // string.
        String letter = name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
        TextComposable.Text(letter, null, color, UnitMath.sp(kind == 0 ? 22 : 16), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

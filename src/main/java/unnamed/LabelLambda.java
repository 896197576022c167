/*
 * A composable lambda that draws the captured label at 12 sp in the captured scheme's secondary
 * text colour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A text field's label (kind 2), in the theme's secondary colour. */
public final class LabelLambda implements Function2 {
    public final String label;
    public final ThemeColors colors;
    public final byte kind;

    public LabelLambda(String label, ThemeColors colors, byte kind) {
        this.label = label;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // The second argument is true unless the low two bits are exactly 2. When shouldExecute
        // returns false, the previous output is kept and the text is not drawn again.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // maxLines 1 keeps a long label on a single line.
        TextComposable.Text(label, null, UiHelpers.toColor(colors.secondaryTextColor), Units.sp(12), null, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

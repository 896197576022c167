/*
 * Draws one line of text, the back-fill start string resource, at 14 sp in the captured theme's
 * secondary text colour, as a composable body that the composer calls with its changed flags.
 */
package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The back-fill dialog's text (kind 3), in the theme's secondary colour. */
public final class ColoredTitleLambda implements Function2 {
    public final ThemeColors colors;
    public final byte kind;

    public ColoredTitleLambda(ThemeColors colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // Low bits of 2 in dirty mean no input changed, and if the composer then allows skipping,
        // the text drawn earlier is kept and not drawn again.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextComposable.Text(ResourceStrings.stringResource(R.string.remote_backfill_start, composer), null,
                UiHelpers.toColor(colors.secondaryTextColor), Units.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog texts in one colour that R8 merged into one class: kind 10 is the language dialog's
 * title, 11 and 12 the reset dialog's title and text.
 */
public final class ColoredTextLambda implements Function2 {
    public final long color;
    public final byte kind;

    public ColoredTextLambda(long color, byte kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int text = kind == 10 ? R.string.Language : kind == 11 ? R.string.DangerZone : R.string.GeneralSettings;
        TextComposable.Text(ResourceStrings.stringResource(text, composer), null, color, Units.sp(kind == 12 ? 14 : 18),
                kind == 12 ? null : TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

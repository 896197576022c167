/*
 * Draws the cover placeholder as a 40 dp library icon tinted with the captured theme's secondary
 * text colour, as a composable body the composer calls with its changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;

/** Kind 2: the cover placeholder of a track card, the library icon in the secondary text colour. */
public final class ColorsLambda implements Function2 {
    public final ThemeColors colors;
    public final byte kind;

    public ColorsLambda(ThemeColors colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl $composer = (ComposerImpl) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The icon is drawn only when some input changed or the composer cannot skip; otherwise
        // skipToGroupEnd keeps the earlier output.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Painter painter = PainterResources.painterResource(R.drawable.ic_library, $composer, 0);
            // The content description is null, so accessibility services get no label for this
            // placeholder.
            IconComposable.Icon(painter, null, SizeModifiers.size(EmptyModifierChain.INSTANCE, 40.0F), MediaUtils2.toShiftedLong(this.colors.textSecondary), $composer, 440);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

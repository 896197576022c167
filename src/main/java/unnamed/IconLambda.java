package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Small composable lambdas that R8 merged into one class; kind 0 is a song row's cover placeholder: its number in the list. */
public final class IconLambda implements Function2 {
    final byte kind;
    final int index;
    final long color;

    public IconLambda(byte kind, int index, long color) {
        this.kind = kind;
        this.index = index;
        this.color = color;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextComposable.Text(String.valueOf(index + 1), null, color, UnitMath.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}

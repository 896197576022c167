package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Small lambdas that R8 merged into one class; kind picks the body. Kind 29: the text alignment of a
 * lyric line's voice (0 start, 2 end, else center); a fixed alignment of 0 or more overrides it.
 */
public final class ResolverLambda implements Function1 {
    public final int value;
    public final byte kind;

    public ResolverLambda(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 29: {
                int mode = value >= 0 ? value : ((Number) arg).intValue();
                return new TextAlignBox(mode == 0 ? 5 : mode == 2 ? 6 : 3);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

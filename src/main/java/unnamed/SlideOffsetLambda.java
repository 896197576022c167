package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The slide offsets of the page transitions that R8 merged into one class, from the full width to
 * the offset. forward is true when the page coming in is not before the one going out: it then
 * enters from the end and the old page leaves towards the start, and both flip together when it is
 * false. Kinds 3 and 5 are entering offsets, 4 and 6 leaving ones.
 */
public final class SlideOffsetLambda implements Function1 {
    public final byte kind;
    public final boolean forward;

    public SlideOffsetLambda(byte kind, boolean forward) {
        this.kind = kind;
        this.forward = forward;
    }

    @Override
    public Object invoke(Object fullWidth) {
        int width = ((Number) fullWidth).intValue();
        switch (this.kind) {
            case 3:
            case 5:
                return this.forward ? width : -width;
            default:
                return this.forward ? -width : width;
        }
    }
}

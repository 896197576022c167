package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Size callbacks on a holder that R8 merged into one class; kind picks the call. 0: a lyric line's
 * onGloballyPositioned, which keeps the line's height in pixels in the holder that its padding
 * reads.
 */
public final class HeightRecorder implements Function1 {
    public final Object target;
    public final byte kind;

    public HeightRecorder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // IntSize: the height is the low 32 bits.
                ((MutableIntHolder) this.target).setInt((int) (((LayoutCoordinates) arg).getSize() & 0xFFFFFFFFL));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lyric-line lambdas on a handler and a line index that R8 merged into one class; kind picks the
 * call. 1: the line's onGloballyPositioned, which hands the index and the line's coordinates to
 * the list's handler.
 */
public final class LineClickAction implements Function1 {
    public final Function2 handler;
    public final int index;
    public final byte kind;

    public LineClickAction(Function2 handler, int index, byte kind) {
        this.handler = handler;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 1:
                this.handler.invoke(Integer.valueOf(this.index), arg);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

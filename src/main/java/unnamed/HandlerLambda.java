package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small lambdas that R8 merged into one class; kind picks the body. Kind 7 passes the line's layout coordinates on. */
public final class HandlerLambda implements Function1 {
    public final Function1 target;
    public final byte kind;

    public HandlerLambda(Function1 target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 7:
                target.invoke(arg);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

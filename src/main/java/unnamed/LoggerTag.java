package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument lambdas merged into one class; kind picks the body. */
public final class LoggerTag implements Function1 {
    public final byte kind;

    public LoggerTag(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 3:
                // mapNotNull's filter: the item is null.
                return item == null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

// Stand-in for Compose foundation's coroutine that emits the cancel of a press interaction (launched by
// ActionHandler kind 0 on a ClickableNodeHost, which nothing constructs).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TimestampJob implements Function2 {
    public final ClickableNodeHost host;
    public final Timestamped press;
    public final byte kind;

    public TimestampJob(ClickableNodeHost host, Timestamped press, Continuation completion, byte kind) {
        this.host = host;
        this.press = press;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}

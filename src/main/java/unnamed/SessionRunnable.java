/*
 * Two-argument function that passes the ComposerHandle it receives, together with its stored
 * owner, delay and handler, to PrimaryWriter.write and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionRunnable implements Function2 {
    public final SessionOwner owner;
    public final long delayMillis;
    public final Function1 handler;
    public final int flags;

    public SessionRunnable(SessionOwner xn4, long j, Function1 m32, int i) {
        this.owner = xn4;
        this.delayMillis = j;
        this.handler = m32;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle z = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, though its value is unused. The flags passed on
        // are this.flags with bit 0 set, run through Asserter.interleaveBits.
        int composerKotlin = Asserter.interleaveBits(this.flags|1);
        PrimaryWriter.write(this.owner, this.delayMillis, this.handler, z, composerKotlin);
        return Unit.INSTANCE;
    }
}

// Stand-in, written for this program, for the Compose library class that R8 named c in this build: Kotlin precondition failures (require, check), also an Arrangement alignment lambda by kind.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    public final byte kind;

    public c(byte kind) {
        this.kind = kind;
    }

    /** The alignment lambda of Arrangement.spacedBy(space, alignment): kind 4 aligns to the start (offset 0). */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }

    /** require(false) { message } */
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }

    /** require(false) { message } */
    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }

    /** check(false) { message } / checkNotNull */
    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}

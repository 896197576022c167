// Stand-in, written for this program, for the Compose class that R8 named tq in this build; only library code copied into SongMapper, which the program never reaches, uses it: autoSaver, rememberUpdatedState and a content wrapper; and kotlinx-coroutines joinAll
package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.AwaitKt;

public final class tq {
    /** autoSaver() */
    public static final t34 E = new t34();

    private tq() {
    }

    /** rememberUpdatedState(value) */
    public static ze b0(Function0 value, ComposerImpl composer, int changed) {
        return new ze(value);
    }

    /** a layout that wraps content; the stand-in runs content as is. */
    public static void s(Modifier modifier, ComposableLambda content, ComposerImpl composer, int changed) {
        content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
    }

    /** joinAll(jobs) */
    public static Object C(Collection jobs, Continuation continuation) {
        return AwaitKt.joinAll(jobs, continuation);
    }
}

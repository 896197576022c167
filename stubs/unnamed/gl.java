// Stand-in, written for this program, for the Kotlin/Compose class that R8 named gl in this build: arrayListOf, listOf, CoroutineScope(context), coroutineScope, throwCountOverflow; and CompositionLocalProvider, which only library code copied into SongMapper uses
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class gl {
    private gl() {
    }

    /** arrayListOf(vararg elements) */
    public static ArrayList W(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** CompositionLocalProvider(values, content): the stand-in runtime has no provider here, so content runs as is. */
    public static void b(uo3[] values, ComposableLambda content, ComposerImpl composer, int changed) {
        content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
    }

    /** listOf(vararg elements) */
    public static List U(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** CoroutineScope(context) */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** throwCountOverflow() */
    public static void o0() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** coroutineScope(block) */
    public static Object x(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}

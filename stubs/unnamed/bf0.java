// Stand-in, written for this program, for the Kotlin class that R8 named bf0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a CoroutineContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class bf0 {
    public final CoroutineContext context;

    public bf0(CoroutineContext context) {
        this.context = context;
    }
}

// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named km0 in this build: the holder of Dispatchers.IO.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class km0 {
    public static final CoroutineDispatcher s = Dispatchers.getIO();

    private km0() {
    }
}

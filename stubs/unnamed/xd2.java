// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named xd2 in this build: the holder of Dispatchers.Main.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class xd2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private xd2() {
    }
}

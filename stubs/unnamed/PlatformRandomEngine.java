// Stand-in for kotlin-stdlib's PlatformThreadLocalRandom, written for this program under the name
// RandomSource uses: the calling thread's ThreadLocalRandom.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformRandomEngine extends RandomEngine {
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}

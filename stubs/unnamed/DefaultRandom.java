// Stand-in for kotlin-stdlib's Random.Default, written for this program under the name RandomSource
// uses: the shared random source, drawing from the calling thread's ThreadLocalRandom.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class DefaultRandom extends RandomEngine {
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}

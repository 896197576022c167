// Stand-in for kotlin-stdlib's FallbackThreadLocalRandom, written for this program under the name
// RandomSource uses: one java.util.Random per thread.
package unnamed;

import java.util.Random;

public final class LegacyRandomEngine extends RandomEngine {
    private final ThreadLocal<Random> local = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getImpl() {
        return local.get();
    }
}

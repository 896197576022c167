// Stand-in for kotlin-stdlib's internal platform random (kotlin.random.AbstractPlatformRandom), written
// for this program under the name RandomSource uses: a java.util.Random behind Kotlin's calls.
package unnamed;

import java.util.Random;

public abstract class RandomEngine {
    public abstract Random getImpl();

    /** The top bitCount bits of a random int; 0 for no bits. */
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : getImpl().nextInt() >>> (32 - bitCount) & -(bitCount) >> 31;
    }

    public int nextInt() {
        return getImpl().nextInt();
    }

    /** A random int in [0, until). */
    public int nextBounded(int until) {
        return getImpl().nextInt(until);
    }
}

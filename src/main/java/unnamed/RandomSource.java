/*
 * Base random generator whose operations forward to one engine, chosen when the class loads
 * according to the platform SDK level. nextIntInRange builds bounded values on top of nextInt and
 * nextBits without modulo bias.
 */
package unnamed;

public abstract class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final RandomEngine impl;

    static {
        Integer num = PlatformVersion.sdkInt;
        // A missing SDK value, or level 34 and above, selects the platform engine; older levels
        // use the legacy one.
        impl = (num == null || num.intValue() >= 34) ? new PlatformRandomEngine() : new LegacyRandomEngine();
    }

    public RandomSource() {
    }

    public int nextBits(int i) {
        return impl.nextBits(i);
    }

    public int nextInt() {
        return impl.nextInt();
    }

    public int nextBounded(int i) {
        return impl.nextBounded(i);
    }

    public int nextIntInRange(int from, int until) {
        if (until > from) {
            int range = until - from;
            // A non-positive range means the difference overflowed, so sample until a value fits.
            if (range <= 0 && range != Integer.MIN_VALUE) {
                int value;
                do {
                    value = nextInt();
                } while (from > value || value >= until);
                return value;
            }
            int offset;
            // For a power-of-two range the low bits are used directly: range 8 calls nextBits(3),
            // which gives values 0 to 7.
            if ((-range & range) == range) {
                offset = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                do {
                    // Takes a non-negative 31-bit value and retries when it falls in the
                    // incomplete last block of size range, so every offset stays equally likely;
                    // the check goes below zero exactly in that case.
                    bits = nextInt() >>> 1;
                    offset = bits % range;
                } while (range - 1 + (bits - offset) < 0);
            }
            return from + offset;
        }
        // An empty or reversed range, such as [5, 5), is rejected.
        RangeErrors.fail("Random range is empty: [", from, ", ", until, ").");
        return 0;
    }

    public RandomSource(int i) {
    }
}

// Stand-in for kotlin-stdlib's range checks of Random (checkRangeBounds), written for this program under
// the name RandomSource uses.
package unnamed;

public final class RangeErrors {
    private RangeErrors() {
    }

    public static void fail(String prefix, int from, String middle, int until, String suffix) {
        throw new IllegalArgumentException(prefix + from + middle + until + suffix);
    }
}

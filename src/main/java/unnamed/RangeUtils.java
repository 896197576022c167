package unnamed;

public final class RangeUtils {
    public static final SharedLambda defaultAnimation = new SharedLambda((byte) 15);
    public static final Sentinel defaultDecay = new Sentinel((byte) 15);

    /**
     * Long.MAX_VALUE as the end makes the span open-ended from start.
     */
    public static LongSpan fromStart(long start) {
        return new LongSpan(start, Long.MAX_VALUE);
    }
}

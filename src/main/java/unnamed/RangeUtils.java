package unnamed;

public final class RangeUtils {
    public static final SharedLambda defaultAnimation = new SharedLambda((byte) 15);
    public static final Sentinel defaultDecay = new Sentinel((byte) 15);

    /**
     * Long.MAX_VALUE as the end makes the span open-ended from start.
     */
    public static kotlin.ranges.LongRange fromStart(long start) {
        return new kotlin.ranges.LongRange(start, Long.MAX_VALUE);
    }

    /** start until end as an int range (end excluded), e.g. the hours 21 until 24. */
    public static IndexRange range(int start, int end) {
        return new IndexRange(start, end - 1);
    }

    /** value.coerceIn(min, max). */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** value.coerceIn(min, max). */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}

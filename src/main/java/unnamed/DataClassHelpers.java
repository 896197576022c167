/*
 * Static steps that build data-class toString text and hash codes in a chain: beginToString starts
 * the builder, and each hash step adds one field's hash to the running total, then multiplies by
 * the factor.
 */
package unnamed;

/** Hash and toString steps that R8 outlined from the data classes. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static StringBuilder beginToString(int value, String prefix, String separator, String text, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        builder.append(text);
        builder.append(next);
        return builder;
    }

    /**
     * With hash 1, value 5 and factor 31, the result is (1 + 5) * 31 = 186, and int overflow
     * wraps.
     */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}

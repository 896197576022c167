/*
 * Closing steps for the same chain: finishToString appends the last int field and the suffix and
 * returns the text, and each hash step folds in one field as (hash + fieldHash) * factor.
 */
package unnamed;

/** Hash and toString steps that R8 outlined from the data classes. */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static String finishToString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int hashString(int hash, int factor, String value) {
        // A null value throws NullPointerException, so only non-null String fields can come here.
        return (hash + value.hashCode()) * factor;
    }

    public static int hashLong(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}

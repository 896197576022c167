/*
 * Splits a long into the value divided by ten and its last decimal digit: 1234 gives quotient 123
 * and remainder 4.
 */
package unnamed;

public final class DecimalValue {
    public final long quotient;
    public final long remainder;
    public static final DecimalValue INFINITE;
    static {
        INFINITE = new DecimalValue(4611686018427387903L, true);
    }

    public DecimalValue(long value, boolean flag) {
        super();
        this.quotient = value / 10L;
        this.remainder = value % 10L;
    }
}

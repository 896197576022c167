/*
 * Immutable range record that rejects a negative start or a size of zero or less.
 */
package unnamed;

public final class TextRange {
    public final int startIndex;
    public final int size;
    public final ErrorReporter errorReporter;

    public TextRange(int i, int i2, ErrorReporter errorReporter) {
        this.startIndex = i;
        this.size = i2;
        this.errorReporter = errorReporter;
        // The fields are assigned before the checks run. For example, (0, 1) passes, while (0, 0)
        // fails the size check.
        if (i < 0) {
            ArgumentErrors.throwIllegalArgument("startIndex should be >= 0");
        }
        if (i2 > 0) {
            return;
        }
        ArgumentErrors.throwIllegalArgument("size should be > 0");
    }
}

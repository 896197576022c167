/*
 * z84 subclass whose only constructor passes its int to z84 unchanged.
 */
package unnamed;

public final class IntKeyedWrapper extends z84
{
    public IntKeyedWrapper(final int n) {
        super(n);
    }
}

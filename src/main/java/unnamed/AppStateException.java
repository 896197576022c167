package unnamed;

/**
 * Unchecked exception for illegal state.
 */
public final class AppStateException extends IllegalStateException
{
    /**
     * The no-argument form leaves the message null.
     */
    public AppStateException() {
    }

    public AppStateException(final String s) {
        super(s);
    }
}

package unnamed;

/**
 * The state a presenter's flow starts in, before any request was made.
 */
public final class InitialState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}

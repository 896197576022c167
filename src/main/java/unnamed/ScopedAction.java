package unnamed;

/**
 * Pairs the scope given to ActionBase with an immutable ActionConfig.
 */
public final class ScopedAction extends ActionBase {
    public final ActionConfig config;

    public ScopedAction(ActionScope scope, ActionConfig config) {
        super(scope);
        this.config = config;
    }
}

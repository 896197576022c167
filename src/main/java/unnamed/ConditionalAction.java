/*
 * Runs a deferred playback action only when the player is free. produce() reads the PlayerState
 * held by state. If that state is busy, it sets flag to true and skips the action. Otherwise it
 * calls action.perform(). Both mode branches behave the same way, and every path returns
 * kotlin.Unit.
 */
package unnamed;

public final class ConditionalAction implements ValueFactory {
    public final byte mode;
    public final PlaybackAction action;
    public final MutableStateHolder state;
    public final MutableStateHolder flag;

    public ConditionalAction(PlaybackAction action, MutableStateHolder state, MutableStateHolder flag, byte mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object produce() {
        byte mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableStateHolder mutableStateHolder = this.flag;
        ValueProvider valueProvider = this.state;
        PlaybackAction action = this.action;
        switch (mode) {
            case 0:
                // The busy check comes first, so the action never runs while the state is busy;
                // only the flag records that the call was made.
                if (((PlayerState) valueProvider.getValue()).busy) {
                    PlayerUiUtils.setBoolean(mutableStateHolder, true);
                    return unit;
                }
                action.perform();
                return unit;
            default:
                if (((PlayerState) valueProvider.getValue()).busy) {
                    PlayerUiUtils.setBoolean(mutableStateHolder, true);
                    return unit;
                }
                action.perform();
                return unit;
        }
    }
}

package unnamed;

import kotlin.Unit;

/**
 * Start action of the main scaffold's sleep-timer sheet: starts the timer on the player view
 * model's controller with the chosen minutes, stop-after-song and fade-out flags, then closes the
 * sheet. kind 0 is the only kind the scaffold builds.
 */
public final class TimerSelection implements TriCallback {
    public final byte kind;
    public final DrawerController drawerState;
    public final MutableStateHolder sheetState;

    public TimerSelection(DrawerController drawerState, MutableStateHolder sheetState, byte kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object transform(Object minutes, Object stopAfterSong, Object fadeOut) {
        this.drawerState.controller.startSleepTimer(((Number) minutes).intValue(), ((Boolean) stopAfterSong).booleanValue(), ((Boolean) fadeOut).booleanValue());
        this.sheetState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

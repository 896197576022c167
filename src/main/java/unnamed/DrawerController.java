package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The main screen's player view model: the playback controller that the scaffold's sleep-timer
 * sheet, queue panel, pages and bottom bar act on. MainContent obtains it from the activity's
 * view-model store.
 */
public final class DrawerController extends ViewModel {
    public final PlaybackController controller;
    /** Whether the player is expanded to the now-playing screen, whether the queue overlay is open, and the sleep-timer sheet. */
    public final MutableStateHolder expanded = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableStateHolder queueShown = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableStateHolder timerShown = StateFactory.mutableStateOf(Boolean.FALSE);

    public DrawerController(PlaybackController controller) {
        this.controller = controller;
    }
}

package unnamed;

/**
 * The actions of the play-queue screen; ActionRunnable kind 5 removes a song from the queue of its
 * controller.
 */
public final class QueueScreenActions {
    public final PlaybackController controller;

    public QueueScreenActions(PlaybackController controller) {
        this.controller = controller;
    }
}

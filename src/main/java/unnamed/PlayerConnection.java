package unnamed;

/**
 * The lyrics screen's link to the player: the controller whose state (the current item) the
 * screen's header shows.
 */
public final class PlayerConnection {
    public final PlaybackController player;

    public PlayerConnection(PlaybackController player) {
        this.player = player;
    }
}

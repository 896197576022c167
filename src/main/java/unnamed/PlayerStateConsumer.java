/*
 * Applies one boolean to a player, chosen by type: 1 sets play-when-ready, 2 sets device mute, and
 * any other value sets shuffle mode. As an event invoker, it reports a shuffle-mode change with
 * that same boolean whatever the type.
 */
package unnamed;

public final class PlayerStateConsumer implements Consumer2, EventInvoker {
    public final byte type;
    public final boolean enabled;

    public PlayerStateConsumer(byte type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public void accept(Object obj) {
        switch (type) {
            case 1:
                ((ExoPlayerWrapper) obj).setPlayWhenReady(enabled);
                break;
            case 2:
                ((ExoPlayerWrapper) obj).setDeviceMuted(enabled);
                break;
            default:
                ((ExoPlayerWrapper) obj).setShuffleModeEnabled(enabled);
                break;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).onShuffleModeEnabledChanged(enabled);
    }
}

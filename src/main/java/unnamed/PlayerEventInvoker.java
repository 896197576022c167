/*
 * Delivers one player event to a listener, choosing the callback by kind and reading event data
 * from the source together with the stored reason.
 */
package unnamed;

public final class PlayerEventInvoker implements Consumer2 {
    public final byte kind;
    public final PlayerEventSource source;
    public final Integer reason;

    public PlayerEventInvoker(PlayerEventSource playerEventSource, Integer num, byte b) {
        this.kind = b;
        this.source = playerEventSource;
        this.reason = num;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.kind;
        Integer valueOf = this.reason;
        PlayerEventSource playerEventSource = this.source;
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (b) {
            case 0:
                playerEventListener.onTimelineChanged(playerEventSource.timeline, valueOf);
                return;
            case 1:
                // Only this kind unboxes reason, so reason must be non-null here; any kind other
                // than 0 and 1 reports a play-when-ready change.
                playerEventListener.onPositionDiscontinuity(playerEventSource.oldPosition, playerEventSource.newPosition, valueOf.intValue());
                return;
            default:
                playerEventListener.onPlayWhenReadyChanged(playerEventSource.playWhenReady, valueOf);
                return;
        }
    }
}

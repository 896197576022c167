/*
 * Carries two ints and delivers them through four interfaces. applyTo and sendTo pass both ints
 * on, the latter with a call code. invoke reports them as a surface size change. mode only affects
 * accept, where 3 sets device volume and any other value moves a media item.
 */
package unnamed;

import android.os.RemoteException;

public final class SurfaceSizeListener implements Consumer2, RemoteCall, ListenerEvent, ItemConsumer {
    public final byte mode;
    public final int first;
    public final int second;

    public SurfaceSizeListener(int i, int i2, byte b) {
        this.mode = b;
        this.first = i;
        this.second = i2;
    }

    @Override
    public void applyTo(PairReceiver receiver) {
        receiver.receive(this.first, this.second);
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 3:
                ((ExoPlayerWrapper) obj).setDeviceVolume(this.first, this.second);
                return;
            default:
                ((ExoPlayerWrapper) obj).moveMediaItem(this.first, this.second);
                return;
        }
    }

    @Override
    public void sendTo(RemoteSession session, int i) throws RemoteException {
        session.call(i, this.first, this.second);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).onSurfaceSizeChanged(this.first, this.second);
    }
}

/*
 * Routes system volume callbacks to an owner's player: each callback wraps the player and the
 * requested value in an sl2 and hands it, with the owner's handler, to i75.Q.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class ma5 extends VolumeProvider {
    public final tl2 a;

    public ma5(tl2 owner, int controlType, int maxVolume, int currentVolume, String controlId) {
        super(controlType, maxVolume, currentVolume, controlId);
        this.a = owner;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int direction) {
        tl2 owner = this.a;
        Handler handler = owner.f;
        gh3 player = owner.g;
        // Tag 1 marks a relative adjust direction; tag 0, used in onSetVolumeTo, marks an absolute
        // volume.
        i75.Q(handler, new sl2(player, direction, (byte) 1));
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int volume) {
        tl2 owner = this.a;
        Handler handler = owner.f;
        gh3 player = owner.g;
        i75.Q(handler, new sl2(player, volume, (byte) 0));
    }
}

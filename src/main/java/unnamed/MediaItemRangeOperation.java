/*
 * Carries an index pair for one player operation. f removes the items between the two indices, and
 * b replaces them with list, after G0 maps each index for the given controller and player. accept
 * throws if player.d holds null, then passes the two ints to setFixedSize on player.o when it is
 * set.
 */
package unnamed;

import java.util.List;

public final class MediaItemRangeOperation implements vm2, wm2, gd0 {
    public final bn2 player;
    public final int fromIndex;
    public final int toIndex;

    public MediaItemRangeOperation(bn2 player, int fromIndex, int toIndex) {
        this.player = player;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public void accept(Object obj) {
        gh3 playerWrapper = (gh3) obj;
        ((bl2) this.player.d.get()).getClass();
        zm2 surface = this.player.o;
        if (surface != null) {
            surface.setFixedSize(fromIndex, toIndex);
        }
    }

    @Override
    public void b(gh3 innerPlayer, ik2 controller, List list) {
        innerPlayer.replaceMediaItems(this.player.G0(controller, innerPlayer, this.fromIndex), this.player.G0(controller, innerPlayer, this.toIndex), list);
    }

    @Override
    public void f(gh3 innerPlayer, ik2 controller) {
        innerPlayer.removeMediaItems(this.player.G0(controller, innerPlayer, this.fromIndex), this.player.G0(controller, innerPlayer, this.toIndex));
    }
}

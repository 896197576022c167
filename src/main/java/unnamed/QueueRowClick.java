package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks of the main scaffold's queue panel; kind 0 plays the queue entry at index through the
 * player view model's controller.
 */
public final class QueueRowClick implements Function0 {
    public final byte kind;
    public final DrawerController drawerState;
    public final int index;

    public QueueRowClick(DrawerController drawerState, int index, byte kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.drawerState.controller.playAt(this.index);
        return Unit.INSTANCE;
    }
}

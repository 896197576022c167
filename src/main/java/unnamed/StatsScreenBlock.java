/*
 * Keeps the arguments of one StatsScreen call so the composer can run the screen again: invoke
 * hands the same callbacks, section and queue controller to LibraryComponentsKt.StatsScreen with
 * the new composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * StatsScreen's restart callbacks (kinds 0 to 4, one per exit path); each runs the screen again
 * with the arguments it was called with.
 */
public final class StatsScreenBlock implements Function2 {
    public final Function0 onBack;
    public final Function0 onPlay;
    public final Function0 onPlayQueue;
    public final LibrarySection section;
    public final Function0 onPlayFromLibrary;
    public final QueueController queueVm;
    /**
     * Flags of the original call; invoke sets bit 0 on them and passes the result through
     * GeometryHelpers.interleaveBits.
     */
    public final int changed;
    public final byte kind;

    public StatsScreenBlock(Function0 onBack, Function0 onPlay, Function0 onPlayQueue, LibrarySection section, Function0 onPlayFromLibrary, QueueController queueVm, int changed, byte kind) {
        this.onBack = onBack;
        this.onPlay = onPlay;
        this.onPlayQueue = onPlayQueue;
        this.section = section;
        this.onPlayFromLibrary = onPlayFromLibrary;
        this.queueVm = queueVm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.StatsScreen(this.onBack, this.onPlay, this.onPlayQueue, this.section, this.onPlayFromLibrary, this.queueVm, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

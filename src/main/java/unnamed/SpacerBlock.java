/*
 * Calls LibraryComponentsKt.listSpacer again with the stored tracks and bottom offset, on the
 * composer passed to invoke.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * listSpacer's restart callback: runs it again with its tracks and offset.
 */
public final class SpacerBlock implements Function2 {
    public final List tracks;
    public final float bottomOffset;
    public final int changed;

    public SpacerBlock(List tracks, float bottomOffset, int changed) {
        this.tracks = tracks;
        this.bottomOffset = bottomOffset;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The second argument is only cast-checked as an Integer, and its value is not used. The
        // mask passed on is the stored one with bit 0 set, run through
        // GeometryHelpers.interleaveBits.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.listSpacer(this.tracks, this.bottomOffset, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Stores one viewModeToggle call's grid flag, toggle action and flags so invoke can run
 * viewModeToggle again on the composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * viewModeToggle's restart callback: runs it again with its mode and toggle action.
 */
public final class ToggleBlock implements Function2 {
    public final boolean isGrid;
    public final Function1 onToggle;
    public final int changed;

    public ToggleBlock(boolean isGrid, Function1 onToggle, int changed) {
        this.isGrid = isGrid;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only the stored flags count: bit 0 is set on them before GeometryHelpers.interleaveBits,
        // while the passed flags merely must be a non-null Integer.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.viewModeToggle(this.isGrid, this.onToggle, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps one titledRow call's title, count, colours, click action and flags so invoke can run
 * titledRow again with them on a new composer; kind is stored but not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * titledRow's restart callback (kind 2): runs it again with its arguments.
 */
public final class TextPairBlock implements Function2 {
    public final String title;
    public final String count;
    public final ThemeColors accent;
    public final Function0 onClick;
    public final int changed;
    public final byte kind;

    public TextPairBlock(String title, String count, ThemeColors accent, Function0 onClick, int changed, byte kind) {
        this.title = title;
        this.count = count;
        this.accent = accent;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The incoming flags argument must be a non-null Integer but is otherwise ignored; the
        // stored flags with bit 0 set go through GeometryHelpers.interleaveBits.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.titledRow(this.title, this.count, this.accent, this.onClick, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

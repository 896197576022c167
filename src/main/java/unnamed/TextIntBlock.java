/*
 * Keeps libraryHeader's text and call flags so invoke can run libraryHeader again on the composer
 * it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * libraryHeader's restart callback (kind 5): runs it again with its text.
 */
public final class TextIntBlock implements Function2 {
    public final String text;
    public final int changed;
    public final byte kind;

    public TextIntBlock(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The invoke flags argument is only checked to be a non-null Integer; the stored flags,
        // with bit 0 set, pass through GeometryHelpers.interleaveBits instead.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.libraryHeader(this.text, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

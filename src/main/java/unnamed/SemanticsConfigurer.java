package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block of the main scaffold's content box; kind 0 is the only kind built. The
 * stand-in keeps no semantics tree, so the block records nothing beyond its dark-theme flag.
 */
public final class SemanticsConfigurer implements Function1 {
    public final byte kind;
    public final boolean darkTheme;

    public SemanticsConfigurer(byte kind, boolean darkTheme) {
        this.kind = kind;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

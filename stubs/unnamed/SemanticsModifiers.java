// Stand-in for Compose UI's Modifier.semantics, written for this program: the block is kept on
// the chain and not run (the stand-in has no semantics tree).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return ModifierUtils.ignored(modifier, properties);
    }
}

// Stand-in for Compose's Arrangement and graphicsLayer, written for this program: the arrangements
// the rows and columns name, and a layer block, which Views can't express and is ignored.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Arrangements {
    public static final SpacedArrangement TOP = ModifierUtils.TOP_ARRANGEMENT;
    public static final SpacedArrangement START = new SpacedArrangement(0f, true, null);

    private Arrangements() {
    }

    /** Modifier.graphicsLayer(block). */
    public static Modifier withLayer(Modifier modifier, Function1 block) {
        return ModifierUtils.ignored(modifier, block);
    }
}

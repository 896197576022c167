// Stand-in for Compose UI's draw modifiers, written for this program: Modifier.drawBehind(block),
// which Views can't express here and is accepted and ignored.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawBehind(Modifier modifier, Function1 block) {
        return ModifierUtils.ignored(modifier, block);
    }
}

// Stand-in for Compose animation's AnimatedVisibility in a box, written for this program: the
// content is composed, in a box with the modifier, while visible is true; enter and exit
// transitions are accepted and ignored (the View-based stand-in does not animate).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class AnimatedVisibility {
    private AnimatedVisibility() {
    }

    /** content is (AnimatedVisibilityScope, composer, changed). */
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterSpec enter, ExitSpec exit, String label, Function3 content, ComposerImpl composer, int changed, int defaults) {
        if (visible) {
            composer.startReplaceGroup(-1490);
            LayoutNodes.open(composer, new MeasurePolicy("box", null, null), modifier);
            content.invoke(BoxScopeHolder.instance, composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1491);
            composer.endGroup(false);
        }
    }
}

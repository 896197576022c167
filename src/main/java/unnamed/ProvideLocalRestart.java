// Stand-in restart block for the first commit's copy of a material text-style provider
// (MediaUtils.ProvideLocalValue).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes MediaUtils.ProvideLocalValue with the color, style and content captured when this
 * object was built.
 */
public final class ProvideLocalRestart implements Function2 {
    final long color;
    final TextStyling style;
    final ContentBlock content;
    final int changed;

    public ProvideLocalRestart(long color, TextStyling style, ContentBlock content, int changed, byte kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 into changed sets the force bit, so the restarted call runs instead of
        // skipping.
        MediaUtils.ProvideLocalValue(color, style, content, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a single ♪ note as a composable body at a size set per instance. The two static fields
 * wrap one instance at 16 sp and one at 22 sp, so every caller shares the same two lambda objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The composable lambdas that capture nothing, kept once: the note shown in place of a missing song cover. */
public final class ComposableSingletons implements Function2 {
    public static final ComposableLambda SMALL_COVER_PLACEHOLDER = new ComposableLambda(-1485321077, false, new ComposableSingletons(16));
    public static final ComposableLambda LARGE_COVER_PLACEHOLDER = new ComposableLambda(-1485321078, false, new ComposableSingletons(22));

    /**
     * Font size of the note in sp: 16 for the small placeholder and 22 for the large one.
     */
    public final int textSize;

    public ComposableSingletons(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ComposerImpl composer = (ComposerImpl) first;
        int changed = (Integer) second;
        // When no input changed and the composer allows skipping, the note is not drawn again.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposable.Text("♪", null, 0L, TextUnits.sp(textSize), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

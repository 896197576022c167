/*
 * Composes a back stack entry's content inside its saveable state holder. When built with the
 * four-argument constructor, it instead restarts AppUtils.ShowTopBarContent with the same
 * arguments. The restart flag, fixed by whichever constructor ran, picks the path in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * navigation-compose's LocalOwnersProvider lambdas as R8 left them in AppUtils' copy: the provided
 * content (ShowViewModelContent of the holder) and the restart block of AppUtils.ShowTopBarContent.
 */
public final class ProvideLambda implements Function2 {
    final NavBackStackEntry entry;
    final SaveableStateHolder holder;
    final Function2 content;
    final int changed;
    final boolean restart;

    public ProvideLambda(SaveableStateHolder holder, NavBackStackEntry entry, Function2 content) {
        this.entry = entry;
        this.holder = holder;
        this.content = content;
        this.changed = 0;
        this.restart = false;
    }

    public ProvideLambda(NavBackStackEntry entry, SaveableStateHolder holder, Function2 content, int changed) {
        this.entry = entry;
        this.holder = holder;
        this.content = content;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposerImpl composer = (ComposerImpl) c;
        if (restart) {
            // OR-ing 1 into changed sets the force bit, so the restarted call runs again instead
            // of skipping.
            AppUtils.ShowTopBarContent(entry, holder, content, composer, changed | 1);
            return Unit.INSTANCE;
        }
        int f = (Integer) flags;
        // The content is composed only when shouldExecute allows it. For example, flags 2 passes 0
        // and false, and otherwise the group is skipped to its end.
        if (!composer.shouldExecute(f & 1, (f & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as the changed flags, so the callee works out for itself whether its inputs
            // changed.
            AppUtils.ShowViewModelContent(holder, content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

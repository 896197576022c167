/*
 * A Function0 that runs one action on a GraphHolder, chosen by the byte passed in with it at
 * construction. Kinds 0 to 4 either finish the holder or call GraphHolder.dispatch with a fixed
 * source string. Any other kind sets the holder's target controller flag from its graph's
 * children.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class ActionRunner
implements Function0 {

    @Override
    public final Object invoke() {
        final byte kind;
        kind = this.kind;
        final GraphHolder holder = this.holder;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            default: {
                // The flag becomes true only when the holder is enabled and more than one child's
                // content is not an ActionGroup. For example, three children of which one is an
                // ActionGroup count as 2, so the flag is set.
                final TargetController controller = holder.targetController;
                final boolean enabled = holder.enabled;
                boolean setFlag = false;
                if (enabled) {
                    final ChildList children = holder.graph.children;
                    int n;
                    if (children == null || children.isEmpty()) {
                        n = 0;
                    }
                    else {
                        final Iterator iterator = children.iterator();
                        n = 0;
                        while (iterator.hasNext()) {
                            // ++n < 0 detects the counter wrapping past Integer.MAX_VALUE, which
                            // leads to CommonUtils.throwCountOverflow.
                            if (!(((ChildNode)iterator.next()).content instanceof ActionGroup) && ++n < 0) {
                                CommonUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (n > 1) {
                        setFlag = true;
                    }
                }
                controller.setFlag(setFlag);
                return instance;
            }
            // Kinds 4 and 2 both finish the holder, and kinds 3 and 0 both dispatch with the same
            // string.
            case 4: {
                holder.finish();
                return instance;
            }
            case 3: {
                GraphHolder.dispatch(holder, "remote");
                return instance;
            }
            case 2: {
                holder.finish();
                return instance;
            }
            case 1: {
                GraphHolder.dispatch(holder, "netease");
                return instance;
            }
            case 0: {
                GraphHolder.dispatch(holder, "remote");
                return instance;
            }
        }
    }

    public ActionRunner(final GraphHolder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final byte kind;
    public final GraphHolder holder;
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of the main scaffold's overlays, called with (composer, force); they compose the
 * overlay again with the original arguments and changed | 1. kind 0: the queue panel
 * (ScrollBounds.drawerPanel); kind 1: the lyrics screen (Flows.dialogPanel).
 */
public final class PanelRestart implements Function2 {
    public final byte kind;
    public final Object first;
    public final Function0 onDismiss;
    public final int changed;

    public PanelRestart(Object first, Function0 onDismiss, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.kind) {
            case 1:
                Flows.dialogPanel(this.onDismiss, (LyricsViewModel) this.first, (ComposerImpl) composer, this.changed | 1);
                break;
            default:
                ScrollBounds.drawerPanel((DrawerController) this.first, this.onDismiss, (ComposerImpl) composer, this.changed | 1);
                break;
        }
        return Unit.INSTANCE;
    }
}

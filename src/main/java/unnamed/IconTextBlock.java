/*
 * Keeps the arguments of one infoLabel call, and invoke replays that call with the stored values
 * when Compose restarts the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * infoLabel's restart callback (kind 8): runs it again with its arguments.
 */
public final class IconTextBlock implements Function2 {
    public final int icon;
    public final String text;
    public final ThemeColors colors;
    public final Function0 onClick;
    public final int changed;
    public final byte kind;

    public IconTextBlock(int icon, String text, ThemeColors colors, Function0 onClick, int changed, byte kind) {
        this.icon = icon;
        this.text = text;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The stored flags get bit 1 set, and GeometryHelpers.interleaveBits then turns them into
        // the changed argument that infoLabel receives.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.infoLabel(this.icon, this.text, this.colors, this.onClick, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/** Rows of playback items, under the name their restart lambda (LambdaBlock case 13) calls. */
public final class PlaybackRows {
    private PlaybackRows() {
    }

    /** A row with the item's title and artist; a tap runs onClick. */
    public static void log(PlaybackItem item, Function0 onClick, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530102);
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.textColor);
        TextComposable.Text(item.title + " - " + item.artist, Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, onClick), 16.0F, 8.0F), color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(item, onClick, changed, (byte) 13);
        }
    }
}

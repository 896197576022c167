/*
 * Composable content that prints the current values of six state holders as text lines, each in
 * textColor at 13 sp. When shouldExecute returns false, it skips to the end of its group and
 * leaves the earlier output in place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the section under an expanded provider row. Its original body is not in the tree, so
 * this shows only what it holds: the value of each of its states, one line each, in textColor.
 */
public final class HeaderSectionContent implements Function2 {
    public final long textColor;
    public final long labelColor;
    public final long secondaryColor;
    public final MutableStateHolder loadingState;
    public final MutableStateHolder errorState;
    public final MutableStateHolder playingState;
    public final MutableStateHolder expandedState;
    public final MutableStateHolder likedState;
    public final MutableStateHolder isSaved;

    public HeaderSectionContent(long textColor, long labelColor, long secondaryColor, MutableStateHolder loadingState, MutableStateHolder errorState, MutableStateHolder playingState, MutableStateHolder expandedState, MutableStateHolder likedState, MutableStateHolder isSaved) {
        this.textColor = textColor;
        this.labelColor = labelColor;
        this.secondaryColor = secondaryColor;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.playingState = playingState;
        this.expandedState = expandedState;
        this.likedState = likedState;
        this.isSaved = isSaved;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composer = (ComposerImpl) p1;
        int flags = (Integer) p2;
        // shouldExecute decides from the low two bits of flags whether this pass must draw.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // This array fixes the line order: loading, error, playing, expanded, liked, saved.
        MutableStateHolder[] states = {this.loadingState, this.errorState, this.playingState, this.expandedState, this.likedState, this.isSaved};
        for (MutableStateHolder state : states) {
            // String.valueOf prints a null state value as the text "null" rather than failing, and
            // a boolean state shows as "true" or "false".
            TextComposable.Text(String.valueOf(state.getValue()), null, this.textColor, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}

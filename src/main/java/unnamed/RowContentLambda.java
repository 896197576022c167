/*
 * Captures every argument of a row composable so it can run later as a two-argument function of
 * composer and flags. invoke passes the stored values back into RowContent.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowContentLambda implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final Modifier icon;
    public final boolean enabled;
    public final RowShape shape;
    public final RowColors colors;
    public final RowElevation elevation;
    public final boolean selected;
    public final int maxLines;
    public final boolean visible;
    public final RowTextStyle textStyle;
    public final Function1 trailing;
    public final RowBorder border;
    public final RowRipple ripple;
    public final ComposableSlot modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final char separator;

    public RowContentLambda(String title, Function1 onClick, Modifier icon, boolean enabled, RowShape shape, RowColors colors, RowElevation elevation, boolean selected,
                            int maxLines, int visible, RowTextStyle textStyle, Function1 trailing, RowBorder border, RowRipple ripple, ComposableSlot modifier,
                            int changedFlags, int defaultFlags, int separator) {
        this.title = title;
        this.onClick = onClick;
        this.icon = icon;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.selected = selected;
        this.maxLines = maxLines;
        // visible and separator arrive as ints and are narrowed here. Any nonzero visible becomes
        // true and is passed on as 1 again. separator keeps only the low 16 bits, so 65601 becomes
        // 65.
        this.visible = visible != 0;
        this.textStyle = textStyle;
        this.trailing = trailing;
        this.border = border;
        this.ripple = ripple;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.separator = (char) separator;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerImpl composer = (ComposerImpl) o;
        ((Integer) o1).getClass();

        // Bit 0 is forced on in the changed flags before both flag sets are reshaped by
        // interleaveBits for render.
        int i = GeometryHelpers.interleaveBits(this.changedFlags | 1);
        int i1 = GeometryHelpers.interleaveBits(this.defaultFlags);

        RowContent.render(this.title, this.onClick, this.icon, this.enabled, this.shape, this.colors, this.elevation, this.selected,
                this.maxLines, this.visible ? 1 : 0, this.textStyle, this.trailing, this.border, this.ripple, this.modifier,
                composer, i, i1, this.separator);
        return Unit.INSTANCE;
    }
}

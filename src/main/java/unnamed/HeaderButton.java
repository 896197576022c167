package unnamed;

import kotlin.jvm.functions.Function0;

/** One button of a list screen's header; primary marks the filled one (play all). */
public final class HeaderButton {
    public final String label;
    public final Function0 onClick;
    public final boolean primary;
    public final int iconRes;

    public HeaderButton(String label, Function0 onClick, boolean primary, int iconRes) {
        this.label = label;
        this.onClick = onClick;
        this.primary = primary;
        this.iconRes = iconRes;
    }
}

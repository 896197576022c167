package unnamed;

import kotlin.jvm.functions.Function0;

/** One chip of a list screen's chip rows (sort field, source, protocol). */
public final class FilterChipItem {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;

    public FilterChipItem(String label, boolean selected, Function0 onClick) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }
}

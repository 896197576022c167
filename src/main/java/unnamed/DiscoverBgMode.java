package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Background of the discover page, stored by ordinal in "discover_bg_mode". */
public enum DiscoverBgMode {
    FROSTED,
    MONET,
    CUSTOM;

    public static final List<DiscoverBgMode> MODES = Collections.unmodifiableList(Arrays.asList(values()));
}

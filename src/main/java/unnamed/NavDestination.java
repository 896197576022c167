package unnamed;

import com.cybenor.music.kt.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main pager's pages, in page order, with the title and icon the tablet rail shows for each.
 * The first commit names neither the pages nor their resources: these three are the page-sized
 * screens the tree holds (library overview, search, and the home feed whose background
 * AppearancePreferences' "discover" mode sets; its start page, 2 by default, is that feed).
 */
public enum NavDestination {
    Library((byte) 0, R.string.nav_library, R.drawable.ic_library),
    Search((byte) 1, R.string.nav_search, R.drawable.ic_nav_folder),
    Discover((byte) 2, R.string.nav_discover, R.drawable.ic_playlist);

    public static final List<NavDestination> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final byte pageIndex;
    public final int titleRes;
    public final int iconRes;

    NavDestination(byte pageIndex, int titleRes, int iconRes) {
        this.pageIndex = pageIndex;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}

package unnamed;

import com.cybenor.music.kt.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main pager's pages, in page order, with the title and icon the tablet rail shows for each.
 * The first commit names neither the pages nor their resources: these four are the page-sized
 * screens the tree holds (library overview, search, the home feed whose background
 * AppearancePreferences' "discover" mode sets, and the online page of the online-music view model;
 * the start page, 2 by default, is the feed).
 */
public enum NavDestination {
    Library((byte) 0, R.string.nav_library, R.drawable.ic_library),
    Search((byte) 1, R.string.nav_search, R.drawable.ic_nav_folder),
    Discover((byte) 2, R.string.nav_discover, R.drawable.ic_playlist),
    Online((byte) 3, R.string.nav_online, R.drawable.ic_infinite);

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

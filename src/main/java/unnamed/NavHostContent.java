package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Page content of the main pager, called with (pager scope, page, composer, changed). Each page is
 * composed in its own keyed group: page 0 (NavDestination.Library) is the library overview with
 * its statistics, page 1 (Search) the search screen. On both, back scrolls the pager to page 0
 * (PageResetter); the library's play action opens the scaffold's dialog overlay (the player's
 * lyrics screen) and its play-queue action the list overlay (the queue).
 * Page 2 (NavDestination.Discover) is the home feed, HomeFeed.Page, whose header's settings
 * button opens the settings; page 3 (Online) the online page, OnlinePage.Page.
 */
public final class NavHostContent implements Function4 {
    public final PagerState pager;
    public final CoroutineScope scope;
    public final Function0 onSearch;
    public final DrawerController drawerState;
    public final MutableStateHolder showList;
    public final MutableStateHolder showDialog;
    public final MutableStateHolder showMenu;
    public final boolean isExpanded;
    public final MutableStateHolder isLoading;
    public final MutableStateHolder isRefreshing;
    public final Function1 onRetry;
    public final Function0 onSettingsClick;
    public final Function0 onShare;
    public final Function0 onDelete;

    public NavHostContent(PagerState pager, CoroutineScope scope, Function0 onSearch, DrawerController drawerState, MutableStateHolder showList, MutableStateHolder showDialog, MutableStateHolder showMenu, boolean isExpanded, MutableStateHolder isLoading, MutableStateHolder isRefreshing, Function1 onRetry, Function0 onSettingsClick, Function0 onShare, Function0 onDelete) {
        this.pager = pager;
        this.scope = scope;
        this.onSearch = onSearch;
        this.drawerState = drawerState;
        this.showList = showList;
        this.showDialog = showDialog;
        this.showMenu = showMenu;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onRetry = onRetry;
        this.onSettingsClick = onSettingsClick;
        this.onShare = onShare;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object pagerScope, Object pageObj, Object composerObj, Object changedObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        int page = ((Integer) pageObj).intValue();
        Object emptyMarker = ComposerSentinels.EMPTY;
        // The back action is rebuilt when the scope or the pager changes.
        boolean backKeysChanged = composer.changedInstance(this.scope) | composer.changed(this.pager);
        Object toFirstPage = composer.rememberedValue();
        if (backKeysChanged || toFirstPage == emptyMarker) {
            toFirstPage = new PageResetter(this.scope, this.pager, (byte) 0);
            composer.updateRememberedValue(toFirstPage);
        }
        if (page == NavDestination.Library.pageIndex) {
            composer.startGroup(1500001);
            Object openList = composer.rememberedValue();
            if (openList == emptyMarker) {
                openList = new FlagSetter(this.showList, (byte) 20);
                composer.updateRememberedValue(openList);
            }
            Object openDialog = composer.rememberedValue();
            if (openDialog == emptyMarker) {
                openDialog = new FlagSetter(this.showDialog, (byte) 21);
                composer.updateRememberedValue(openDialog);
            }
            // No section is requested from here, so the section-handled callback (the fifth
            // argument) is never called; the back action stands in for it.
            LibraryComponentsKt.StatsScreen((Function0) toFirstPage, (Function0) openDialog, (Function0) openList, null, (Function0) toFirstPage, null, composer, 0);
            composer.endGroup(false);
        } else if (page == NavDestination.Search.pageIndex) {
            composer.startGroup(1500002);
            LibraryScreenKt.SearchHeader((Function0) toFirstPage, null, null, false, null, null, composer, 0);
            composer.endGroup(false);
        } else if (page == NavDestination.Online.pageIndex) {
            composer.startGroup(1500004);
            OnlinePage.Page(composer, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(1500003);
            // onSearch opens the settings (the rail's settings entry calls it too)
            HomeFeed.Page(this.onSearch, composer, 0);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}

// Stand-in for Jetpack Compose's runtime/UI, written for this program: PagerState: the current page of a pager.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class PagerState {
    private final MutableStateHolder currentPage;
    private final Function0 pageCount;

    public PagerState(int initialPage, Function0 pageCount) {
        this.currentPage = new MutableStateHolder(initialPage);
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        return (Integer) currentPage.getValue();
    }

    public int getTargetPage() {
        return getCurrentPage();
    }

    /** currentPage and targetPage under the names the main scaffold reads them by. */
    public int currentPage() {
        return getCurrentPage();
    }

    public int targetPage() {
        return getTargetPage();
    }

    public int getPageCount() {
        return (Integer) pageCount.invoke();
    }

    public void scrollToPage(int page) {
        currentPage.setValue(Math.max(0, Math.min(page, getPageCount() - 1)));
    }

    /** The suspend form; it moves at once. */
    public Object animateScrollToPage(int page, Continuation continuation) {
        scrollToPage(page);
        return Unit.INSTANCE;
    }

    public static PagerState rememberPagerState(int initialPage, Function0 pageCount, ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new PagerState(initialPage, pageCount);
            composer.updateRememberedValue(slot);
        }
        return (PagerState) slot;
    }
}

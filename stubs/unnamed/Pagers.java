// Stand-in for Jetpack Compose's runtime/UI, written for this program: HorizontalPager. The current
// page is composed, in a group keyed by its index, into a box.
package unnamed;

import kotlin.jvm.functions.Function4;

public final class Pagers {
    private Pagers() {
    }

    /** HorizontalPager with the callers' 14 parameters; pageContent is (PagerScope, page, composer, changed). */
    public static void horizontalPager(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, int beyondViewportPageCount, Object pageSpacing, Object verticalAlignment, boolean reverseLayout, Object flingBehavior, Object key, Object pageNestedScrollConnection, Function4 pageContent, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-1480);
        LayoutNodes.open(composer, new MeasurePolicy("box", null, null), modifier);
        int page = state.getCurrentPage();
        composer.startMovableGroup(-1481, page);
        pageContent.invoke(LazyItemScope.INSTANCE, page, composer, 0);
        composer.endGroup(false);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}

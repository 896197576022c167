package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Scrolls the main pager in the scaffold's scope. kind 0: back action, to page 0. kind 1: a tab of
 * the bottom bar, to its page.
 */
public final class PageResetter implements Function0 {
    public final byte kind;
    public final CoroutineScope scope;
    public final PagerState pager;
    public final int page;

    public PageResetter(CoroutineScope scope, PagerState pager, byte kind) {
        this(scope, pager, 0, kind);
    }

    public PageResetter(CoroutineScope scope, PagerState pager, int page, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.pager = pager;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollCoroutine(this.pager, this.kind == 0 ? 0 : this.page, null));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click on a destination of the tablet rail or the tab bar: closes the settings overlay through
 * onBack, then scrolls the pager to the destination's page in the scaffold's scope. kind 1 is the
 * rail's entry.
 */
public final class NavItemClick implements Function0 {
    public final byte kind;
    public final Function0 onBack;
    public final CoroutineScope scope;
    public final PagerState pager;
    public final NavDestination destination;

    public NavItemClick(Function0 onBack, CoroutineScope scope, PagerState pager, NavDestination destination, byte kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.scope = scope;
        this.pager = pager;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        this.onBack.invoke();
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollCoroutine(this.pager, this.destination.pageIndex, null));
        return Unit.INSTANCE;
    }
}

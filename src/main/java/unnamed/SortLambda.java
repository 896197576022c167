package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Small lambdas that R8 merged into one class; kind picks the body. Kind 16 picks a sort order of the playlist page. */
public final class SortLambda implements Function0 {
    public final Function1 onSort;
    public final SortOrder order;
    public final byte kind;

    public SortLambda(Function1 onSort, SortOrder order, byte kind) {
        this.onSort = onSort;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 16:
                onSort.invoke(order);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

/*
 * Exposes a CounterState only through ValueFlow, forwarding collect and getValue to it. fuse
 * returns this same object for a few fixed pairs of capacity and overflow strategy, and wraps it
 * in a FusedFlow for any other pair.
 */
package unnamed;

public final class ReadOnlyStateFlow implements ValueFlow, RemoteSource, CancellableFlowMarker {
    public final ValueFlow delegate;

    public ReadOnlyStateFlow(CounterState counterState) {
        this.delegate = counterState;
    }

    @Override
    public final Object collect(ItemFilter itemFilter, Continuation continuation) {
        return this.delegate.collect(itemFilter, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final RemoteSource fuse(ModifierChain modifierChain, int i, OverflowStrategy overflowStrategy) {
        // Returned unchanged for capacity 0, 1 or -2 with DROP_OLDEST, or capacity 0 or -3 with
        // SUSPEND.
        return ((i >= 0 && i < 2) || i == -2) && overflowStrategy == OverflowStrategy.DROP_OLDEST ? this : ((i == 0 || i == -3) && overflowStrategy == OverflowStrategy.SUSPEND) ? this : new FusedFlow(this, modifierChain, i, overflowStrategy);
    }
}

/*
 * A snapshot source whose nested operations go through SourceUtils. Nested snapshots and observers
 * are built as tagged actions and run by SourceUtils.runAction. Pending changes are committed
 * while holding SourceUtils.lock. Activating or deactivating a nested snapshot is rejected, and
 * advancing this snapshot directly throws.
 */
package unnamed;

public final class GlobalSnapshot extends BaseMediaSource {
    @Override
    public final BaseMediaSource createNestedSnapshot(DaoQuery daoQuery, DaoQuery daoQuery2) {
        // Both queries go to the ListBuilder; the tagged action wraps it and runAction runs it,
        // and the result is cast back to a snapshot.
        ListBuilder listBuilder = new ListBuilder(daoQuery, daoQuery2, (byte) 10);
        return (BaseMediaSource) ((TraceScope) SourceUtils.runAction(new TaggedAction(listBuilder, (byte) 9)));
    }

    @Override
    public final void applyPendingChanges() {
        // Holding the shared lock keeps the commit from interleaving with other code that
        // synchronizes on SourceUtils.lock.
        synchronized (SourceUtils.lock) {
            commitPending();
        }
    }

    @Override
    public final void activateNested() {
        // raise() always throws; the throw only satisfies the compiler
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void deactivateNested() {
        // Same pattern as activateNested: raise() throws first.
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void notifyGlobalWrites() {
        SourceUtils.notifyChanges();
    }

    @Override
    public final TraceScope takeSnapshotObserver(DaoQuery daoQuery) {
        ObserverAdapter observerAdapter = new ObserverAdapter(daoQuery, (byte) 0);
        return (ReadOnlyStateRecord) ((TraceScope) SourceUtils.runAction(new TaggedAction(observerAdapter, (byte) 9)));
    }

    @Override
    public final AbstractTask advanceGlobalSnapshot() {
        // Direct advancement is refused; the message points callers to
        // Snapshot.advanceGlobalSnapshot.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    public GlobalSnapshot(long j, TrackFormat trackFormat, DaoQuery daoQuery, DaoQuery daoQuery2) {
        super(j, trackFormat, daoQuery, daoQuery2);
    }
}

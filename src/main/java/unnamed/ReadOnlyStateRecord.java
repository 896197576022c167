/*
 * Read-only snapshot scope that reports reads through its observer, has no write observer and
 * rejects writes. A reference count that starts at 1 tracks users: retain and release adjust it,
 * and onUnused runs when it reaches zero. dispose drops the creator's reference only once, then
 * notifies under SourceUtils.lock.
 */
package unnamed;

public final class ReadOnlyStateRecord extends TraceScope {
    public final Function1 readObserver;

    public int refCount;

    public ReadOnlyStateRecord(long id, TrackFormat invalidated, Function1 readObserver) {
        super(id, invalidated);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void retain() {
        ++this.refCount;
    }

    @Override
    public final void release() {
        if (--this.refCount == 0) {
            this.onUnused();
        }

    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized(SourceUtils.lock) {
                this.notifyDisposed();
            }
        }

    }

    @Override
    public final void validate() {
    }

    @Override
    public final void write(Cursor2 state) {
        GlobalState globalState = SourceUtils.globalState;
        StringBuilder var2 = new StringBuilder();
        var2.append("Cannot modify a state object in a read-only snapshot");
        throw new IllegalStateException(var2.toString());
    }

    @Override
    public final TraceScope createNestedSnapshot(Function1 observer) {
        SourceUtils.ensureActive(this);
        return new ReadOnlyNestedRecord(this.snapshotId, this.format, SourceUtils.mergeObservers(observer, this.readObserver, true), this);
    }
}

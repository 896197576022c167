/*
 * A range-limited view over another media source. Most reads, record, setIndex and flush go to the
 * delegate, or to SourceUtils.globalSource when there is none. Start and end keys narrow the
 * range: they are merged with the parent's keys at construction and again in openReader and
 * subRange. Calls that would change identity, format, callback or activation are refused.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BoundedSegmentView extends BaseMediaSource {
    public final BaseMediaSource delegate;
    /**
     * When false, the delegate is read or narrowed without the start key, and the start bound is
     * applied by wrapping instead.
     */
    public final boolean forward;
    /**
     * Only when true does markCancelled reach the wrapped delegate as well as this view.
     */
    public final boolean propagateCancel;
    public Function1 startKey;
    public Function1 endKey;
    public final long createdId;

    /**
     * The key passed to super is the caller's key merged with the parent's key, so the view can
     * only narrow its parent's range.
     */
    public BoundedSegmentView(final BaseMediaSource delegate1, final Function1 startKey, final Function1 endKey, final boolean forward, final boolean propagateCancel) {
        super(0L, TrackFormat.EMPTY,
                SourceUtils.mergeStartKeys(startKey, parentStartKey(delegate1), forward),
                SourceUtils.mergeEndKeys(endKey, parentEndKey(delegate1)));
        this.delegate = delegate1;
        this.forward = forward;
        this.propagateCancel = propagateCancel;
        // The key fields take the inherited initial keys, read after super() has stored the merged
        // keys.
        this.startKey = initialStartKey;
        this.endKey = initialEndKey;
        this.createdId = MathClamp.nextId();
    }

    // Falls back to the global source's key when there is no delegate or it has none.
    private static Function1 parentStartKey(final BaseMediaSource source) {
        Function1 key;
        if (source == null || (key = source.getStartKey()) == null) {
            key = SourceUtils.globalSource.initialStartKey;
        }
        return key;
    }

    /**
     * Uses the same fallback to the global source's key as parentStartKey.
     */
    private static Function1 parentEndKey(final BaseMediaSource source) {
        Function1 key;
        if (source == null || (key = source.getEndKey()) == null) {
            key = SourceUtils.globalSource.initialEndKey;
        }
        return key;
    }

    @Override
    public final long getId() {
        return this.getDelegate().getId();
    }

    @Override
    public final TrackCallback getCallback() {
        return this.getDelegate().getCallback();
    }

    @Override
    public final int getIndex() {
        return this.getDelegate().getIndex();
    }

    @Override
    public final TrackFormat getFormat() {
        return this.getDelegate().getFormat();
    }

    @Override
    public final AbstractTask getTask() {
        return this.getDelegate().getTask();
    }

    @Override
    public final boolean hasPendingChanges() {
        return this.getDelegate().hasPendingChanges();
    }

    /**
     * Every forwarding method goes through here, so a view with a null delegate reads from and
     * writes to the global source.
     */
    public final BaseMediaSource getDelegate() {
        final BaseMediaSource source = this.delegate;
        return source != null ? source : SourceUtils.globalSource;
    }

    @Override
    public final Function1 getStartKeyValue() {
        return this.startKey;
    }

    @Override
    public final Function1 getEndKey() {
        return this.endKey;
    }

    @Override
    public final Function1 getStartKey() {
        return this.startKey;
    }

    /**
     * Cancellation never reaches the global fallback, because only a non-null delegate is marked.
     */
    @Override
    public final void markCancelled() {
        cancelled = true;
        if (propagateCancel) {
            final BaseMediaSource source = this.delegate;
            if (source != null) {
                source.markCancelled();
            }
        }
    }

    @Override
    public final void record(final Cursor2 cursor) {
        this.getDelegate().record(cursor);
    }

    @Override
    public final void setIndex(final int index) {
        this.getDelegate().setIndex(index);
    }

    @Override
    public final void flush() {
        this.getDelegate().flush();
    }

    /**
     * The requested start key is merged with this view's start key before either branch.
     */
    @Override
    public final ResultSource openReader(final Function1 key) {
        final Function1 newKey = SourceUtils.mergeStartKeys(key, this.startKey, true);
        // Backward views open the delegate with no start key and wrap the resulting reader so that
        // the merged key is applied to it.
        if (!this.forward) {
            return SourceUtils.wrapReader(this.getDelegate().openReader(null), newKey, true);
        }
        return this.getDelegate().openReader(newKey);
    }

    @Override
    public final BaseMediaSource subRange(Function1 newStart, Function1 newEnd) {
        Function1 capStart = SourceUtils.mergeStartKeys(newStart, startKey, true);
        Function1 capEnd = SourceUtils.mergeEndKeys(newEnd, endKey);

        // A backward view narrows only the delegate's end and re-wraps it with the merged start
        // key, with cancellation set to propagate. A forward view hands back the delegate's own
        // sub-range, so the result is not a BoundedSegmentView.
        if (!forward) {
            BaseMediaSource newDelegate = getDelegate().subRange(null, capEnd);
            return new BoundedSegmentView(newDelegate, capStart, capEnd, false, true);
        }
        return getDelegate().subRange(capStart, capEnd);
    }

    /**
     * This call and the four after it call Unsupported.raise, so a view's id, format, activation
     * and callback cannot be changed.
     */
    @Override
    public final void setId(long id) {
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void setFormat(TrackFormat format) {
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void activate() {
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void deactivate() {
        Unsupported.raise();
        throw null;
    }

    @Override
    public final void setCallback(TrackCallback callback) {
        Unsupported.raise();
        throw null;
    }
}

/*
 * A drawing node that registers its WaveformHolder with a WaveformHost while attached and keeps
 * the holder's position, size, drawing flag and graphics layer current. On attach it also finds
 * the host activity through the context chain and launches a load coroutine. Placement callbacks
 * record the node's root position and size, and draw records content into a reused layer and
 * schedules a refresh afterwards. Detach undoes the registration and releases the layer, while
 * reset only clears position, size and the drawing flag.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class WaveformNode extends LazyNode implements Callback, Supplier2, Producer2, Consumer3, Ticker, Sink {
    public final WaveformHolder holder;
    public WaveformHost host;
    public Handle pendingJob;

    public WaveformNode(WaveformHost host) {
        WaveformHolder waveformHolder = new WaveformHolder();
        this.holder = waveformHolder;
        // The holder's float state starts at 0 for each new node.
        waveformHolder.floatState.setFloatValue(0.0f);
        this.host = host;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        WaveformHost waveformHost = this.host;
        waveformHost.getClass();
        WaveformHolder waveformHolder = this.holder;
        waveformHolder.getClass();
        // The holder is added to the host before anything else, and onDetach removes the same
        // instance.
        waveformHost.holders.add(waveformHolder);
        Context context = (Context) Singletons.currentValueOf(this, ContextKey.CONTEXT);
        HostActivity hostActivity = null;
        // Walk the ContextWrapper chain until the host activity is found.
        while (true) {
            if (context instanceof HostActivity) {
                hostActivity = (HostActivity) context;
                break;
            } else if (!(context instanceof ContextWrapper)) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                context.getClass();
            }
        }
        // With no host activity in the chain no load coroutine starts, but read observation is
        // still set up.
        if (hostActivity != null) {
            CommonUtils.launch(coroutineScope(), null, new LoadCoroutine(hostActivity, this, null, (byte) 26), 3);
        }
        onObservedReadsChanged();
    }

    @Override
    public final void onDetach() {
        // Position and size go back to the same marker value that onReset writes and
        // onGloballyPositioned checks for.
        WaveformHolder waveformHolder = this.holder;
        ((MutableState2) waveformHolder.positionState).setValue(new ProgressValue(9205357640488583168L));
        ((MutableState2) waveformHolder.sizeState).setValue(new ProgressValue2(9205357640488583168L));
        waveformHolder.isDrawing = false;
        MutableState2 mutableState2 = (MutableState2) waveformHolder.layerState;
        SnapshotValue snapshotValue = (SnapshotValue) mutableState2.getValue();
        // A stored layer is released through the graphics context before the state is cleared, so
        // the next draw creates a new one.
        if (snapshotValue != null) {
            ((SnapshotSource) Singletons.currentValueOf(this, GraphicsKeys.GRAPHICS_CONTEXT)).release(snapshotValue);
        }
        mutableState2.setValue(null);
        WaveformHost waveformHost = this.host;
        waveformHost.getClass();
        waveformHost.holders.remove(waveformHolder);
    }

    @Override
    public final void onReset() {
        // Unlike onDetach, reset keeps the layer and the host registration.
        WaveformHolder waveformHolder = this.holder;
        ((MutableState2) waveformHolder.positionState).setValue(new ProgressValue(9205357640488583168L));
        ((MutableState2) waveformHolder.sizeState).setValue(new ProgressValue2(9205357640488583168L));
        waveformHolder.isDrawing = false;
    }

    public final Handle launchRefresh() {
        return CommonUtils.launch(coroutineScope(), null, new SwitchingSuspendLambda(this, null, (byte) 4), 3);
    }

    public final void updatePosition(Snapshot qx) {
        // Does nothing before attach, so early placement callbacks leave the marker in place.
        if (!this.isAttached) {
            return;
        }
        qx.getClass();
        // The position is the node's local origin mapped to root coordinates.
        long v = qx.localToRoot(0L);
        WaveformHolder waveformHolder = this.holder;
        ((MutableState2) waveformHolder.positionState).setValue(new ProgressValue(v));
        long l = Dispatcher.toSize(qx.getSize());
        ((MutableState2) waveformHolder.sizeState).setValue(new ProgressValue2(l));
        ((View) Singletons.currentValueOf(this, ContextKey.VIEW)).getWindowId();
    }

    @Override
    public final void onPlaced(Snapshot2 qx) {
        updatePosition(qx);
    }

    @Override
    public final void onObservedReadsChanged() {
        FloatMath.observeReads(this, new WaveformLoop(this, (byte) 22));
    }

    @Override
    public final void onGloballyPositioned(Snapshot qx) {
        qx.getClass();
        TraceScope j = ShortUtil.currentSnapshot();
        ReadObserver observer;
        if (j != null) {
            observer = j.readObserver();
        } else {
            observer = null;
        }
        // The current snapshot is made current around the check and restored in finally with its
        // observer, even if updatePosition throws.
        TraceScope previous = ShortUtil.makeCurrent(j);
        try {
            // Only take the position while it is still the unspecified marker value.
            if ((((ProgressValue) ((MutableState2) this.holder.positionState).getValue()).packedValue & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                updatePosition(qx);
            }
        } finally {
            ShortUtil.restoreCurrent(j, previous, observer);
        }
    }

    @Override
    public final void draw(DrawScope drawScope) {
        ColorPainter equalizerRenderer = drawScope.canvasScope;
        WaveformHolder waveformHolder = this.holder;
        try {
            waveformHolder.isDrawing = true;
            MutableState2 mutableState2 = (MutableState2) waveformHolder.layerState;
            if (this.isAttached) {
                // A layer is used only when the rounded smaller side of the canvas is at least 1;
                // smaller areas draw their content directly.
                if (Delays.roundToInt(ProgressValue2.minDimension(equalizerRenderer.getSize())) >= 1) {
                    SnapshotSource zf = (SnapshotSource) Singletons.currentValueOf(this, GraphicsKeys.GRAPHICS_CONTEXT);
                    SnapshotValue snapshotValue = (SnapshotValue) mutableState2.getValue();
                    if (snapshotValue != null) {
                        // A stored layer that has already been released is replaced by a newly
                        // created one, which is also stored for the next draw.
                        if (snapshotValue.isReleased) {
                            snapshotValue = null;
                        }
                        if (snapshotValue == null) {
                            snapshotValue = zf.create();
                            mutableState2.setValue(snapshotValue);
                        }
                    } else {
                        snapshotValue = zf.create();
                        mutableState2.setValue(snapshotValue);
                    }
                    ModeAction aq1 = new ModeAction(drawScope, snapshotValue);
                    long size = equalizerRenderer.getSize();
                    // The float canvas size is converted to an integer size for recording the
                    // layer.
                    long m = Dispatcher.toIntSize(size);
                    drawScope.recordLayer(snapshotValue, m, aq1);
                    Delays.drawLayer(drawScope, snapshotValue);
                } else {
                    ByteArrayHasher.drawContent(drawScope);
                }
            }
        } finally {
            // The drawing flag is cleared and a refresh is launched after every draw call,
            // including when the node is detached or drawing throws.
            waveformHolder.isDrawing = false;
            launchRefresh();
        }
    }

    @Override
    public final Object getTraverseKey() {
        return TraverseKey.Source;
    }
}

/*
 * Bundles many unrelated zero-argument actions into one Function0, choosing the branch by kind on
 * every invoke and applying it to the single payload. Side-effect branches mutate the payload and
 * return Unit; the other branches return a computed object, which may be null. No state is kept
 * between calls beyond what the payload itself holds, and both fields are fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import com.cybenor.music.kt.R;
import com.cybenor.music.kt.data.service.MediaPlaybackService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * One Function0 whose action is chosen by kind, and payload must have the type that case casts it
 * to, or a ClassCastException follows. Any kind outside 0 to 28 falls through to the Slider case.
 */
public final class DispatchingLambda2 implements Function0 {
    public final byte kind;
    public final Object payload;

    public DispatchingLambda2(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        float p;

        byte b = this.kind;
        Object payload1 = null;
        Unit unit1 = Unit.INSTANCE;
        Object payload2 = this.payload;
        switch (b) {
            case 0:
                // Reads the current state snapshot on every call, so callers always see the latest
                // settings value.
                return ((SettingsState) ((StateHolder) payload2).state.getValue()).value;
            case 1:
                return new BaseInputConnection(((InputHost) payload2).view, false);
            case 2:
                ManagedStore store0 = (ManagedStore) ((ComposerHolder) payload2).holder.store;
                // Enters composition at most once per store: once entering is set, a second
                // attempt while not yet composed goes to the failure path before enterComposition
                // is reached again.
                if (!store0.composed) {
                    if (store0.entering) {
                        ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store0.enterComposition();
                    store0.entering = true;
                }
                return unit1;
            case 3:
                MeasureState ms2 = (MeasureState) payload2;
                Extent sc0 = ms2.extent;
                // Yields a Float only when the extent outgrows the limit, and null otherwise; for
                // example, extent size 5, limit 3 and offsetBase 10 give 15.0f.
                if (sc0.size() > ms2.limit.size()) {
                    ((ImmediateTrigger) ms2.trigger.getValue()).getClass();
                    int i = sc0.size();
                    payload1 = Float.valueOf((float) (ms2.offsetBase() + i));
                }
                return payload1;
            case 4:
                int i = MediaPlaybackService.DEFAULT_FLAG;
                NotificationBuilder nb = new NotificationBuilder((MediaPlaybackService) payload2, (byte) 1);
                nb.channelImportance = new Unreachable((byte) 2);
                nb.channelId = "cybenor_playback";
                nb.nameResId = R.string.playback_channel_name;
                // The built check runs before the channel is created, and built is set only
                // afterwards, so the builder cannot produce a second channel.
                GeometryHelpers.checkStateCondition(!nb.built);
                PlaybackChannel ch0 = new PlaybackChannel(nb);
                nb.built = true;
                return ch0;
            case 5:
                ApplyState as = (ApplyState) payload2;
                // dirty is cleared before applying, so any change recorded during the apply marks
                // the state dirty again.
                as.dirty = false;
                HashSet effects = new HashSet();
                ListBuilder keys = as.composerKeys;
                if (keys != null) {
                    Object[] oa = keys.content;
                    int oi = keys.size;
                    // Each key is paired with the value at the same index in composerValues, and
                    // it is applied only when its node reports needsApply.
                    for (int count = 0; count < oi; count++) {
                        ComposerKeys key = (ComposerKeys) oa[count];
                        ListBuilder values = as.composerValues;
                        if (values == null) {
                            values = new ListBuilder();
                            as.composerValues = values;
                        }
                        SlotValue slotValues = (SlotValue) values.get(count);
                        ComposerNode composerNode = (ComposerNode) key.ref.node;
                        if (composerNode.needsApply) {
                            ApplyState.applyEntry(composerNode, slotValues);
                        }
                    }
                    // Both key and value lists are cleared after the pass so the same entries are
                    // not applied on the next call.
                    keys.clear();
                    ListBuilder composerValues = as.composerValues;
                    if (composerValues != null) {
                        composerValues.clear();
                    }
                }
                ListBuilder effectsList = as.nodes;
                if (effectsList != null) {
                    Object[] oa = effectsList.content;
                    int oi = effectsList.size;
                    for (int count = 0; count < oi; count++) {
                        ComposerEffect composerEffect = (ComposerEffect) oa[count];
                        ListBuilder composerValuesEffects = as.nodeValues;
                        if (composerValuesEffects == null) {
                            composerValuesEffects = new ListBuilder();
                            as.nodeValues = composerValuesEffects;
                        }
                        SlotValue slotEffects = (SlotValue) composerValuesEffects.get(count);
                        if (composerEffect.needsApply) {
                            ApplyState.applyEntry(composerEffect, slotEffects);
                            // Effects are gathered in a HashSet, so an effect listed several times
                            // still gets applyChanges once, and only after every entry has been
                            // applied.
                            effects.add(composerEffect);
                        }
                    }
                    effectsList.clear();
                    ListBuilder slotValueAccumulator = as.nodeValues;
                    if (slotValueAccumulator != null) {
                        slotValueAccumulator.clear();
                    }
                }
                Iterator slotEffect = effects.iterator();
                while (slotEffect.hasNext()) {
                    ((ComposerEffect) slotEffect.next()).applyChanges();
                }
                return unit1;
            case 6:
                MusicResolver tr = (MusicResolver) payload2;
                // Every tool shares the same resolver; the returned list keeps the order of this
                // array.
                return CommonUtils.asListOrEmpty(new AiTool[]{
                        new MusicTool(tr, (byte) 11),
                        new MusicTool(tr, (byte) 9),
                        new MusicTool(tr, (byte) 3),
                        new SearchTool(tr, (byte) 1),
                        new MusicListTool(tr, (byte) 2),
                        new MusicTool(tr, (byte) 12),
                        new MusicListTool(tr, (byte) 0),
                        new MusicListTool(tr, (byte) 3),
                        new SearchTool(tr, (byte) 0),
                        new MusicTool(tr, (byte) 4),
                        new MusicTool(tr, (byte) 0),
                        new MusicTool(tr, (byte) 10),
                        new SearchTool(tr, (byte) 2),
                        new MusicTool(tr, (byte) 8),
                        new MusicTool(tr, (byte) 5),
                        new MusicTool(tr, (byte) 1),
                        new MusicListTool(tr, (byte) 1),
                        new MusicTool(tr, (byte) 7),
                        new MusicTool(tr, (byte) 13),
                        new DownloadTool(tr, (byte) 0),
                        new DownloadTool(tr, (byte) 1),
                        new MusicTool(tr, (byte) 6),
                        new MusicTool(tr, (byte) 14),
                        new MusicTool(tr, (byte) 2)});
            case 7:
                String collectionName = (String) payload2;
                return new CollectionKey(collectionName);
            case 8:
                ContentHolder ch = (ContentHolder) payload2;
                return ch.content;
            case 9:
                NestedScrollScopeNode ndn = (NestedScrollScopeNode) payload2;
                return ndn.retrieveCoroutineScope();
            case 10:
                ProgressCounter ps = (ProgressCounter) payload2;
                ProgressCounter pc = (ProgressCounter) ps;
                int denom = pc.total;
                // A non-positive total gives 0 instead of dividing; otherwise the result is done
                // over total, for example 3 of 4 gives 0.75f.
                if (denom <= 0) {
                    p = 0.0f;
                } else {
                    int numer = pc.done;
                    p = (float) numer / denom;
                }
                return p;
            case 11:
                ByteSource bq = (ByteSource) payload2;
                return new ByteSourceWrapper(bq);
            case 12:
                CachedSource cs = (CachedSource) payload2;
                return cs.factory.create(cs.name);
            case 13:
                Extent sc = (Extent) payload2;
                // Increments the extent size by exactly one per invoke.
                int i_inc = sc.size() + 1;
                sc.setSize(i_inc);
                return unit1;
            case 14:
                ReadyHolder rh = (ReadyHolder) payload2;
                rh.latch.release(true);
                return unit1;
            case 15:
                LayoutPass layoutPass = (LayoutPass) payload2;
                return LayoutPass.runPass(layoutPass);
            case 16:
                PositionDispatcher pd0 = (PositionDispatcher) payload2;
                // pending is cleared before the run, so a dispatch requested during the run is
                // recorded afresh rather than lost.
                pd0.pending = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    pd0.run();
                } finally {
                    Trace.endSection();
                }
                return unit1;
            case 17:
                SyncProgress x0 = (SyncProgress) payload2;
                int done = x0.done;
                int total = x0.total;
                // Float division of done by total, for example 1 of 4 gives 0.25f.
                return Float.valueOf((float) done / total);
            case 18:
                TransformContext tContext = (TransformContext) payload2;
                ValueTransform transform = (ValueTransform) tContext.transform;
                Object value = tContext.value;
                // The transform runs only on an initialized value; otherwise the error is reported
                // and null is returned.
                if (value != null) {
                    payload1 = transform.transformWith(tContext, value);
                } else {
                    ErrorReporter.report("Value should be initialized");
                }
                return payload1;
            case 19:
                BundleOwner b0 = (BundleOwner) payload2;
                BundleWriter l = b0.writer;
                if (l != null) {
                    // The writer fills a fresh empty Bundle; the result is null when there is no
                    // writer or when nothing was written.
                    Bundle buffer = Logger.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
                    l.write(buffer);
                    payload1 = buffer;
                    if (buffer.isEmpty()) {
                        payload1 = null;
                    }
                }
                return payload1;
            case 20:
                ViewModelOwner y = (ViewModelOwner) payload2;
                return Helpers.handlesViewModel(y);
            case 21:
                LifecycleHost lifecycoleHost = (LifecycleHost) payload2;
                lifecycoleHost.getLifecycle().addObserver(new LifecycleObserverAdapter(lifecycoleHost, (byte) 0));
                return unit1;
            case 22:
                SwipeState wrapped = (SwipeState) payload2;
                ContextKey k = (ContextKey) ContextLookup.get(wrapped, ContextKeys.KEY);
                wrapped.contextKey = k;
                // Without a context key, overscroll is set to null, so it always matches the key
                // just looked up.
                if (k != null) {
                    payload1 = new OverscrollController(k.context, k.source, k.token);
                }
                wrapped.overscroll = (OverscrollController) payload1;
                return unit1;
            case 23:
                DurationHolder lateinit = (DurationHolder) payload2;
                LengthSource timeSource = lateinit.source;
                // With no source attached, the duration falls back to 0 rather than keeping the
                // old value.
                lateinit.duration = timeSource != null ? ((Number) timeSource.lengthState.getValue()).longValue() : 0L;
                return unit1;
            case 24:
                // Returns the payload itself unchanged.
                return payload2;
            case 25:
                ShortRequest shortRequest = (ShortRequest) payload2;
                // Encodes the request using its own mask.
                return ShortRequest.encode(shortRequest, shortRequest.mask);
            case 26:
                FilePicker pickerRef = (FilePicker) payload2;
                // Opens the picker filtered to image MIME types only.
                pickerRef.launch(new String[]{"image/*"});
                return unit1;
            case 27:
                PluginLoader pluginLoader = (PluginLoader) payload2;
                CoroutineScope pl = ByteArrayHasher.scopeOf(pluginLoader);
                kotlin.coroutines.CoroutineContext defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                // The background task runs in the loader's own scope on the IO dispatcher, so it
                // is not tied to the caller's thread.
                DefaultIoScheduler.launch$default(pl, Dispatchers.getIO(), new BackgroundTask2(pluginLoader, null, (byte) 14), 2);
                return unit1;
            case 28:
                SizeHolder lim = (SizeHolder) payload2;
                MutableState mutableState = lim.sizeState;
                // Converts the packed size only when it differs from this fixed constant and is
                // not unspecified; otherwise it returns null.
                if (((PackedSize) mutableState.getValue()).packed != 9205357640488583168L && !PackedSize.isUnspecified(((PackedSize) mutableState.getValue()).packed)) {
                    payload1 = lim.converter.convert(((PackedSize) mutableState.getValue()).packed);
                }
                return payload1;
            default:
                Slider slider = (Slider) payload2;
                ((Boolean) slider.draggingState.getValue()).booleanValue();
                return unit1;
        }
    }
}

/*
 * Runs one of many small actions from a single Function0 object, chosen by the opcode byte in
 * invoke. Most cases write or toggle a state holder, launch a coroutine on a view model's scope,
 * or forward the argument to a callback, then return Unit. Cases 3, 11, 13, 15, 17, 18 and 23
 * return a computed value instead. Opcodes 0 to 28 have their own cases, and any other opcode runs
 * the HTTP/2 stream-listener action in default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.graphics.Rect;
import android.view.KeyEvent;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegSubtitleDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

/**
 * Single Function0 whose behavior is chosen by $opcode. field and receiver are untyped and cast per
 * case, so each opcode must be built with the matching pair of types or invoke throws
 * ClassCastException.
 */
public final class DispatchingLambda implements Function0 {
    public final byte $opcode;
    public final Object field;
    public final Object receiver;

    /**
     * Fixes the opcode to 13. The first argument becomes the receiver, which case 13 reads as a
     * MutableStateHolder holding a SessionBuffer. The second becomes the field, which case 13
     * reads as the playback position.
     */
    public DispatchingLambda(ReadableState mutableStateHolder, ReadableState valueProvider) {
        this.$opcode = (byte) 13;
        this.receiver = mutableStateHolder;
        this.field = valueProvider;
    }

    /**
     * field is what invoke calls target, and receiver is what it calls argument. The opcode must
     * match the case whose casts fit these two objects.
     */
    public DispatchingLambda(Object field, Object receiver, byte opcode) {
        this.$opcode = opcode;
        this.field = field;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object argument = this.receiver;
        Object target = this.field;
        switch (this.$opcode) {
            case 0: {
                // Clears the argument's state to null before opening the fixed address.
                UriHandler uriHandler = (UriHandler) target;
                ((MutableStateHolder) argument).setValue(null);
                uriHandler.openUri("https://code.example/music-app");
                return unit;
            }
            case 1: {
                QueryViewModel viewModel = (QueryViewModel) target;
                String text = ((QueryItem) argument).text;
                // Launches a QueryTask (variant 1) on the view model's scope with the item's text.
                // The call returns without waiting for it.
                BuildersKt.launch(ByteArrayHasher.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryTask(viewModel, text, null, (byte) 1));
                return unit;
            }
            case 2: {
                QueryViewModel viewModel = (QueryViewModel) target;
                MutableStateHolder textState = (MutableStateHolder) argument;
                // A blank entry neither launches a query nor clears the field. Otherwise the text
                // is read before the field is reset to "", so the task gets the typed value.
                if (!StringUtils.isBlank((String) textState.getValue())) {
                    String value = (String) textState.getValue();
                    BuildersKt.launch(ByteArrayHasher.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryTask(viewModel, value, null, (byte) 0));
                    textState.setValue("");
                }
                return unit;
            }
            case 3:
                // Returns the key handler's own result, not Unit.
                return KeyEventHandler.handleKey((KeyEventHandler) target, (KeyEvent) argument);
            case 4: {
                ScrollObserver observer = (ScrollObserver) target;
                AccessibilityDelegate delegate = (AccessibilityDelegate) argument;
                ScrollAxisRange horizontalRange = observer.horizontalRange;
                ScrollAxisRange verticalRange = observer.verticalRange;
                Float lastHorizontal = observer.lastHorizontal;
                Float lastVertical = observer.lastVertical;
                // A delta is the current range value minus the last recorded one, and it is 0 when
                // either is missing. For example, lastVertical 10 and current 25 give deltaY 15.
                // On the first call the last values are null, so nothing is refreshed and only the
                // current values are recorded.
                float deltaX = horizontalRange != null && lastHorizontal != null
                        ? ((Number) horizontalRange.value.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0F;
                float deltaY = verticalRange != null && lastVertical != null
                        ? ((Number) verticalRange.value.invoke()).floatValue() - lastVertical.floatValue() : 0.0F;
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    int virtualId = delegate.toVirtualId(observer.nodeId);
                    SemanticsNodeEntry primaryEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(delegate.primaryNodeId);
                    if (primaryEntry != null) {
                        // An IllegalStateException while refreshing the bounds is ignored, so a
                        // failing primary node still lets the secondary node and the view update
                        // go ahead.
                        try {
                            NodeInfoCompat primaryInfo = delegate.primaryNodeInfo;
                            if (primaryInfo != null) {
                                Rect rect = delegate.getBoundsInScreen(primaryEntry);
                                primaryInfo.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    SemanticsNodeEntry secondaryEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(delegate.secondaryNodeId);
                    if (secondaryEntry != null) {
                        try {
                            NodeInfoCompat secondaryInfo = delegate.secondaryNodeInfo;
                            if (secondaryInfo != null) {
                                Rect rect = delegate.getBoundsInScreen(secondaryEntry);
                                secondaryInfo.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    delegate.view.invalidate();
                    SemanticsNodeEntry scrolledEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(virtualId);
                    if (scrolledEntry != null) {
                        SemanticsNode node = scrolledEntry.node;
                        if (node != null) {
                            LayoutNode layoutNode = node.layoutNode;
                            if (layoutNode != null) {
                                // Ranges are stored under the scrolled node's virtual id before
                                // notifySubtreeChanged runs, so the notification sees the new
                                // ranges.
                                if (horizontalRange != null) {
                                    delegate.horizontalRanges.put(virtualId, horizontalRange);
                                }
                                if (verticalRange != null) {
                                    delegate.verticalRanges.put(virtualId, verticalRange);
                                }
                                delegate.notifySubtreeChanged(layoutNode);
                            }
                        }
                    }
                }
                // The current values are recorded whether or not anything changed, so the next
                // call measures its delta from this scroll position.
                if (horizontalRange != null) {
                    observer.lastHorizontal = (Float) horizontalRange.value.invoke();
                }
                if (verticalRange != null) {
                    observer.lastVertical = (Float) verticalRange.value.invoke();
                }
                return unit;
            }
            case 5:
                ((ValueRef) target).value = ((Function0) argument).invoke();
                return unit;
            case 6:
                ((EventSink) target).dispatch(argument);
                return unit;
            case 7:
                ((GestureHost) target).content = (Function0) argument;
                return unit;
            case 8: {
                MeasureNode measureNode = (MeasureNode) target;
                DrawScope drawScope = (DrawScope) argument;
                // Measures with the draw scope's size, layout direction and the scope itself, and
                // keeps the result on the node.
                measureNode.result = measureNode.policy.measure(drawScope.layoutInput.toSize(), drawScope.getLayoutDirection(), drawScope);
                return unit;
            }
            case 9: {
                File file = (File) target;
                ((MutableStateHolder) argument).setValue(file);
                return unit;
            }
            case 10: {
                Selection selection = (Selection) target;
                MutableStateHolder selectionState = (MutableStateHolder) argument;
                // The state is written only when the id or the range differs, so an equal
                // selection produces no state write.
                if (!Intrinsics.areEqual(selection.id, ((Selection) selectionState.getValue()).id)
                        || !Intrinsics.areEqual(selection.range, ((Selection) selectionState.getValue()).range)) {
                    selectionState.setValue(selection);
                }
                return unit;
            }
            case 11: {
                Function0 supplier = (Function0) target;
                ScreenSource screenSource = (ScreenSource) argument;
                Object result = null;
                // A non-null cached item from the supplier wins. Otherwise the result is a union
                // rect only when the screen source's config is enabled, and null when it is
                // disabled.
                if (supplier != null) {
                    CachedItem cachedItem = (CachedItem) supplier.invoke();
                    if (cachedItem != null) {
                        return cachedItem;
                    }
                }
                if (!screenSource.getConfig().enabled) {
                    screenSource = null;
                }
                if (screenSource != null) {
                    result = LibraryScreenKt.unionRect(0L, Dispatcher.fromSource(screenSource.source));
                }
                return result;
            }
            case 12:
                ((DrawCacheNode) target).drawCallback.invoke(argument);
                return unit;
            case 13: {
                MutableStateHolder lyricsState = (MutableStateHolder) argument;
                ReadableState positionState = (ReadableState) target;
                String currentLine = "";
                SessionBuffer sessionBuffer = (SessionBuffer) lyricsState.getValue();
                if (sessionBuffer != null) {
                    long position = ((Number) positionState.getValue()).longValue();
                    ArrayList items = sessionBuffer.lines;
                    String text;
                    // The lines must be sorted by ascending time. found ends at the last line
                    // whose time is at or before the position. For times [0, 5000, 9000] and
                    // position 6000, mid 1 (5000) sets found to 1, then mid 2 (9000) ends the
                    // loop, so the second line is shown. A position before the first time leaves
                    // found at -1, which gives "".
                    if (!items.isEmpty()) {
                        // binary search for the last line starting at or before the position
                        int low = 0;
                        int high = items.size() - 1;
                        int found = -1;
                        while (low <= high) {
                            int mid = (low + high) >>> 1;
                            if (((LyricLine) items.get(mid)).time <= position) {
                                low = mid + 1;
                                found = mid;
                            } else {
                                high = mid - 1;
                            }
                        }
                        if (found >= 0) {
                            text = StringUtils.trim(((LyricLine) items.get(found)).text).toString();
                        } else {
                            text = "";
                        }
                    } else {
                        text = "";
                    }
                    if (text != null) {
                        currentLine = text;
                    }
                }
                return currentLine;
            }
            case 14: {
                DrawerController sleepTimerTask = (DrawerController) target;
                MutableStateHolder dialogState = (MutableStateHolder) argument;
                PlaybackController playbackController = sleepTimerTask.controller;
                kotlinx.coroutines.flow.MutableStateFlow counterState = playbackController.sleepTimer;
                // Cancels only an active sleep timer. The timer is marked inactive, the position
                // job is cancelled and dropped, and the volume is reapplied. The dialog flag is
                // cleared in every case.
                if (((SleepTimerState) counterState.getValue()).active) {
                    SleepTimerState sleepTimerState = (SleepTimerState) counterState.getValue();
                    counterState.setValue(SleepTimerState.copy(sleepTimerState, 0, false, 0, 94));
                    // Sleep volume is restored before updateVolume so the change applies
                    // immediately.
                    playbackController.sleepVolume = 1.0d;
                    Job cancelHandle = playbackController.positionJob;
                    if (cancelHandle != null) {
                        cancelHandle.cancel(null);
                    }
                    playbackController.positionJob = null;
                    playbackController.updateVolume();
                    AppLogger appLogger = AppLogger.INSTANCE;
                    AppLogger.log("CybeNorPlayback", "sleep cancelled");
                }
                dialogState.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                ReadableState playerState = (ReadableState) target;
                ReadableState positionState = (ReadableState) argument;
                // Progress is position divided by duration. For example, 30000 ms of 120000 ms
                // gives 0.25. A duration of 0 or less returns 0, which avoids dividing by zero.
                if (((PlayerState) playerState.getValue()).durationMs > 0) {
                    return Float.valueOf(((float) ((Number) positionState.getValue()).longValue()) / ((PlayerState) playerState.getValue()).durationMs);
                }
                return Float.valueOf(0.0f);
            }
            case 16: {
                BitmapSource bitmapSource = (BitmapSource) target;
                MutableStateHolder inputState = (MutableStateHolder) argument;
                String value = (String) inputState.getValue();
                Job job = bitmapSource.job;
                // A new ChatClient job starts only when there is no job or the previous one is no
                // longer active, so at most one runs at a time. The input is cleared even when no
                // job is launched.
                if (job == null || !job.isActive()) {
                    bitmapSource.job = BuildersKt.launch(ByteArrayHasher.scopeOf(bitmapSource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClient(bitmapSource, value, null, (byte) 12));
                }
                inputState.setValue("");
                return unit;
            }
            case 17: {
                ComposerImpl composerImpl = ((ComposerHolder) target).composer;
                SlotTable slotTable = composerImpl.slotTable;
                SlotReader openReader = slotTable.openReader();
                GroupRef found = null;
                try {
                    search:
                    for (int group = 0; group < slotTable.size; group++) {
                        if (openReader.isGroup(group)) {
                            Object key = openReader.get(group);
                            if (key == argument || (key instanceof ScopeRef ? ((ScopeRef) key).scope : null) == argument) {
                                // A null dataIndex marks a match on the group key rather than on
                                // one of its slots.
                                found = new GroupRef(group, null);
                                break;
                            }
                        }
                        int[] groups = openReader.groups;
                        int slotStart = SlotTableKt.groupSize(group, groups);
                        int next = group + 1;
                        // The slot count is an upper bound minus slotStart. The bound is read from
                        // groups for the following group, or is slotsSize when this is the last
                        // group.
                        int slotCount = (next < openReader.groupsSize ? groups[next * 5 + 4] : openReader.slotsSize) - slotStart;
                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                            Object slot = openReader.slot(group, slotIndex);
                            if (slot == argument || (slot instanceof ScopeRef ? ((ScopeRef) slot).scope : null) == argument) {
                                found = new GroupRef(group, slotIndex);
                                break search;
                            }
                        }
                    }
                } finally {
                    // Each reader is closed in finally, so the slot table is released even if a
                    // read throws.
                    openReader.close();
                }
                List list;
                if (found != null) {
                    int index = found.index;
                    Integer dataIndex = found.dataIndex;
                    SlotReader groupReader = slotTable.openReader();
                    ArrayList collectGroups;
                    try {
                        collectGroups = FlowRunner.collectGroups(groupReader, index, dataIndex);
                    } finally {
                        groupReader.close();
                    }
                    // The groups collected from the match are followed by the current composition
                    // local map. With no match the list is empty, but the parent context is still
                    // returned.
                    list = CollectionUtils.plus(collectGroups, composerImpl.currentCompositionLocalMap());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new LocalsResult(list, composerImpl.parentContext);
            }
            case 18: {
                // Maps the supplied key and wraps the mapped value, converted to a long, as an
                // OffsetValue.
                long offset = PrimaryWriter.asLong(((Mapper) target).map((MapKey) ((Function0) argument).invoke()));
                return new OffsetValue(offset);
            }
            case 19:
                ((ItemBinder) target).callback.invoke((ItemEvent) argument);
                return unit;
            case 20: {
                MutableStateHolder levelState = (MutableStateHolder) argument;
                LogLevel logLevel = (LogLevel) target;
                // Toggle: choosing the level that is already selected clears it to null, and
                // choosing any other level selects that level.
                levelState.setValue((LogLevel) levelState.getValue() != logLevel ? logLevel : null);
                return unit;
            }
            case 21: {
                MutableStateHolder textState = (MutableStateHolder) argument;
                String text = (String) target;
                // Same toggle for text: equal text clears the state to null, and different text
                // replaces it.
                textState.setValue(!Intrinsics.areEqual((String) textState.getValue(), text) ? text : null);
                return unit;
            }
            case 22:
                ((EventProcessor) target).dispatch(argument, false);
                return unit;
            case 23: {
                FfmpegTextRenderer ffmpegTextRenderer = (FfmpegTextRenderer) target;
                androidx.media3.common.Format subtitleInfo = (androidx.media3.common.Format) argument;
                try {
                    // Any Throwable from the decoder factory is logged with the subtitle language,
                    // and null is returned instead of the error being thrown.
                    return (FfmpegSubtitleDecoder) ffmpegTextRenderer.decoderFactory.invoke(subtitleInfo);
                } catch (Throwable error) {
                    Logger.warn("FfmpegTextRenderer", "Unable to initialize " + subtitleInfo.language + " subtitles", error);
                    return null;
                }
            }
            case 24: {
                Function2 coroutineFunction = (Function2) target;
                ValuePair keyValue = (ValuePair) argument;
                // Unpacks the pair into the two arguments of the function.
                coroutineFunction.invoke(keyValue.first, keyValue.second);
                return unit;
            }
            case 25:
                ((ValueRef) target).value = Companion.decode((Encoded) argument, CodecsKt.DEFAULT);
                return unit;
            case 26:
                ((ValueRef) target).value = ((IdResolver) argument).readValue();
                return unit;
            case 27:
                ((ValueRef) target).value = Companion.decodeInput((EncodedInput) argument, CodecsKt.DEFAULT);
                return unit;
            case 28:
                ((Handler) target).handle((SemanticsModifier) argument);
                return unit;
            default: {
                ListenerTask listenerTask = (ListenerTask) target;
                Http2Stream http2Stream = (Http2Stream) argument;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the listener is logged with the connection name at level
                    // 4. The stream is then closed with PROTOCOL_ERROR, and any IOException from
                    // that close is ignored.
                    listenerTask.listener.onStream(http2Stream);
                } catch (IOException e) {
                    Platform.Companion.get().log("Http2Connection.Listener failure for " + listenerTask.connectionName, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return unit;
            }
        }
    }
}

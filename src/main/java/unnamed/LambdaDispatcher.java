/*
 * Runs one of thirty bodies from a single Function1, picked by a byte case id fixed at
 * construction, so each instance always runs the same branch. Every branch casts the two captured
 * slots, receiver and payload, to the types it expects, and most also cast the invoke argument, so
 * a mismatched pairing fails with ClassCastException only when invoke runs. The branches cover
 * SQLite reads and writes through a passed connection, list and navigation callbacks, placement
 * and drawing of layout nodes, a folder-settings update, parsing of one streamed chat line, and
 * attaching audio effects to a playback session. Most branches return Unit.INSTANCE, while the
 * insert branches return the generated id and case 5 returns the rows it read.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class LambdaDispatcher implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 28 have their own cases, and any other value runs
     * the default branch.
     */
    public final byte caseId;

    // 闭包捕获变量槽：依 caseId 不同而复用。
    public final Object receiver;
    public final Object payload;

    /**
     * Stores the three values with no checks; nothing is cast or validated until invoke runs the
     * branch that caseId selects.
     */
    public LambdaDispatcher(Object receiver, Object payload, byte caseId) {
        super();
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * The argument's type depends on the branch: a connection for the database cases, an index for
     * the list-selection cases, a scope for the placement and drawing cases, and a line of text
     * for the stream parser.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.caseId) {
            case 0: {
                SQLiteConnection conn = (SQLiteConnection) input;
                // Calling getClass on the connection works as an eager null check, so a null input
                // throws NullPointerException before any statement is prepared; the other
                // connection branches repeat this step.
                conn.getClass();
                SQLiteStatement stmt = conn.prepare((String) this.receiver);
                try {
                    // SQLite parameter indexes start at 1, so list elements bind in order; for
                    // ["a", "b"], ?1 gets "a" and ?2 gets "b".
                    int idx = 1;
                    Iterator values = ((List) this.payload).iterator();
                    while (values.hasNext()) {
                        stmt.bindText(idx, (String) values.next());
                        ++idx;
                    }
                    // Steps only once and reads no rows, so this branch suits a statement that
                    // writes rather than one that queries.
                    stmt.step();
                } finally {
                    // Closing in finally frees the statement even when a bind or the step throws;
                    // the exception still reaches the caller.
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                // Inserts the payload through this DAO store and returns the id from
                // insertAndReturnId unchanged; cases 2, 3, 4, 8 and 9 follow the same pattern with
                // other stores and entity types.
                return ((LibraryDao) this.receiver).playlistStore.insertAndReturnId(x, (ArtistEntity) this.payload);
            }
            case 2: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                return ((LibraryDao) this.receiver).monthlySummaries.insertAndReturnId(x, (CachedSongEntity) this.payload);
            }
            case 3: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                return ((LibraryDao) this.receiver).sessionStore.insertAndReturnId(x, (AlbumEntity) this.payload);
            }
            case 4: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                return ((LibraryDao) this.receiver).dailySummaries.insertAndReturnId(x, (SongEntity) this.payload);
            }
            case 5: {
                SQLiteConnection conn = (SQLiteConnection) input;
                conn.getClass();
                SQLiteStatement stmt = conn.prepare((String) this.receiver);
                try {
                    int idx = 1;
                    // Each element is read as an int through intValue and then bound as a long,
                    // one parameter per element in list order.
                    Iterator values = ((ArrayList) this.payload).iterator();
                    while (values.hasNext()) {
                        stmt.bindLong(idx, ((Number) values.next()).intValue());
                        ++idx;
                    }
                    // Collects rows until step returns false, so a query that matches nothing
                    // yields an empty list rather than null.
                    ArrayList rows = new ArrayList();
                    while (stmt.step()) {
                        // Column 0 is narrowed from long to int and column 1 is read as text; both
                        // columns must be present in the SELECT.
                        rows.add(new CoverArtRow((int) stmt.getLong(0), stmt.getText(1)));
                    }
                    // Returning from inside the try still runs the finally block, so the statement
                    // is closed before the list reaches the caller.
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            // Unlike the insert branches, the upsert branches return Unit and hand back no row id.
            case 6: {
                SQLiteConnection conn = (SQLiteConnection) input;
                conn.getClass();
                // Insert, or update the row when the insert hits a uniqueness conflict.
                ((LibraryDao) this.receiver).yearlySummaries.upsert(conn, (FavoriteEntity) this.payload);
                return Unit.INSTANCE;
            }
            // Same upsert pattern as case 6, using the totalSummaries store with a PlaylistEntity
            // payload.
            case 7: {
                SQLiteConnection conn = (SQLiteConnection) input;
                conn.getClass();
                ((LibraryDao) this.receiver).totalSummaries.upsert(conn, (PlaylistEntity) this.payload);
                return Unit.INSTANCE;
            }
            case 8: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                return ((LibraryDao) this.receiver).statsStore.insertAndReturnId(x, (PlayHistoryEntity) this.payload);
            }
            case 9: {
                SQLiteConnection x = (SQLiteConnection) input;
                x.getClass();
                return ((LibraryDao) this.receiver).ratingStore.insertAndReturnId(x, (PlaySessionEntity) this.payload);
            }
            // The input is the chosen index, forwarded to selectIndex together with the list
            // captured when this instance was built.
            case 10: {
                ((QueueController) this.receiver).selectIndex((Integer) input, (List) this.payload);
                return Unit.INSTANCE;
            }
            // Looks up the element at the input index twice, once for the id and once for the
            // title, and passes a LibraryDetail in the Albums section to the captured callback; an
            // out-of-range index throws IndexOutOfBoundsException.
            case 11: {
                ((Function1) this.receiver).invoke(new LibraryDetail(LibrarySection.Albums, ((TrackIdentity) ((List) this.payload).get((Integer) input)).id, ((TrackIdentity) ((List) this.payload).get((Integer) input)).title));
                return Unit.INSTANCE;
            }
            // Unlike case 10, this reads the list from the state holder on every call, so
            // selection always uses its current contents.
            case 12: {
                ((QueueController) this.receiver).selectIndex((Integer) input, (List) ((ReadableState) this.payload).getValue());
                return Unit.INSTANCE;
            }
            case 13: {
                LazyListScope builder = (LazyListScope) input;
                builder.getClass();
                // The list is read from the state once, so the item count and all three per-item
                // lambdas work on the same list.
                ReadableState state = (MutableStateHolder) this.receiver;
                List items = (List) state.getValue();
                QueueController controller = (QueueController) this.payload;
                SortOrderFactory sortOrder = new SortOrderFactory((byte) 20);
                FlowCollector collector = new FlowCollector(items, controller, state, (byte) 0);
                builder.items(items.size(), new IndexedLambda(sortOrder, items, (byte) 12), new IndexedLambda(items, (byte) 5), new ComposableLambda(2039820996, true, collector));
                return Unit.INSTANCE;
            }
            case 14: {
                MediaScanViewModel viewModel = (MediaScanViewModel) this.receiver;
                MutableStateHolder dialogVisible = (MutableStateHolder) this.payload;
                // The input is a folder URI string; it is normalized before being compared with
                // the stored folders.
                String uri = (String) input;
                FolderStore settings = viewModel.prefs;
                String folder = StringUtils.trimEnd(StringUtils.trim(uri).toString(), '/');
                boolean added;
                List folders;
                // An empty result or a folder already stored leaves added false; because of
                // short-circuiting, getFolderUris is read only when the folder is non-empty.
                if (folder.length() != 0 && !(folders = settings.getFolderUris()).contains(folder)) {
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    // Rewrites the whole encoded list with the new folder appended at the end;
                    // SharedPreferences.apply updates memory at once and writes to disk in the
                    // background.
                    editor.putString("music_folder_uris", UriListCodec.encode(CollectionsKt.plus((java.util.Collection) folders, folder))).apply();
                    added = true;
                } else {
                    added = false;
                }
                MutableStateFlow uiState = viewModel.stateFlow;
                // compareAndSet fails if another writer changed the state after getValue, so the
                // copy is rebuilt from the fresh value each time; the flag passed as !added is set
                // only when nothing was added.
                Object value;
                // retry until the state update is applied
                while (!uiState.compareAndSet(value = uiState.getValue(), FolderUiState.copy((FolderUiState) value, false, false, null, false, null, !added, 31))) {}
                // The view model's state is refreshed and the dialog is hidden whether or not a
                // folder was added.
                viewModel.refreshState();
                dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 15: {
                NodeDrawContext scope = (NodeDrawContext) input;
                scope.getClass();
                CanvasDrawer canvas = scope.canvasScope;
                // Content is drawn first, so the progress rectangle is painted on top of it.
                scope.drawContent();
                // The supplier's value is clamped, so 1.4 draws a full-width bar and -0.2 becomes
                // 0.0, which skips drawing altogether.
                float fraction = RangesKt.coerceIn(((Number) ((Function0) this.receiver).invoke()).floatValue(), 0.0f, 1.0f);
                if (fraction > 0.0f) {
                    long color = MediaUtils2.toShiftedLong(((ThemeColors) this.payload).accent);
                    // The canvas size packs width as float bits in the high 32 bits and height in
                    // the low 32; a 200 px width at fraction 0.25 gives a 50 px bar.
                    float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * fraction;
                    float height = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                    // The rectangle starts at offset 0 and its size is packed the same way, so the
                    // bar runs from the left edge over the full height.
                    CanvasDrawer.drawRect(scope, color, 0L, (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L, 122);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ((EventQueue) this.receiver).events.add(new QueuedEvent(input, (EventPayload) this.payload));
                return Unit.INSTANCE;
            }
            case 17: {
                ActionBase action = (ActionBase) this.receiver;
                GraphState state = ((GraphHolder) this.payload).impl;
                NavigationOptions options = (NavigationOptions) input;
                // Enter and exit animations for the pop are cleared before any pop-up target is
                // chosen.
                PopUpSettings popUp = options.popUp;
                popUp.enter = 0;
                popUp.exit = 0;
                // Only an ActionGroup is examined; for any other action the options keep their
                // defaults apart from the cleared animations.
                if (action instanceof ActionGroup) {
                    // Walks the action's ancestors and compares each with the parent of the
                    // current action, read again on every pass; a match ends the loop without
                    // setting any pop-up target.
                    Iterator ancestors = ActionHierarchy.ancestors(action).iterator();
                    ActionBase ancestor;
                    ActionBase current;
                    do {
                        if (!ancestors.hasNext()) {
                            // Reached only when no ancestor matched: the pop target is taken from
                            // the graph that is currently set.
                            ActionGroup graph = state.graph;
                            if (graph != null) {
                                // Follows the generated sequence from the graph to its last
                                // element and pops up to that element's id inclusively, so that
                                // element is removed as well.
                                Iterator chain = SequencesKt.generateSequence(graph, new SequenceStep((byte) 25)).iterator();
                                if (chain.hasNext()) {
                                    Object last = chain.next();
                                    while (chain.hasNext()) {
                                        last = chain.next();
                                    }
                                    options.popUpToId = ((ActionBase) last).info.id;
                                    options.inclusive = true;
                                    break;
                                }
                                Errors.noSuchElement("Sequence is empty.");
                                return null;
                            }
                            // A graph that was never set ends here through the illegal-state
                            // helper instead of through any pop-up target.
                            Checks.illegalState("You must call setGraph() before calling getGraph()");
                            return null;
                        }
                        ancestor = (ActionBase) ancestors.next();
                        current = state.currentAction();
                    } while (!Intrinsics.areEqual(ancestor, current != null ? current.parent : null));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // The config is registered with the client before the flow is built, so the
                // returned flow starts with the registration already in place.
                SessionRegistry client = (SessionRegistry) this.receiver;
                SessionConfig config = (SessionConfig) this.payload;
                SessionRegistry.register(client, config);
                return new SessionFlow(config, (byte) 10);
            }
            case 19: {
                // Wraps the captured state and source into a new flow object and reads neither of
                // them here.
                return new StatusFlow((ReadableState) this.receiver, (StateSource) this.payload, (byte) 7);
            }
            case 20: {
                GraphHolder holder = (GraphHolder) this.receiver;
                holder.getClass();
                ((GraphBinding) this.payload).getClass();
                GraphState graph = holder.impl;
                ThemeProvider theme = graph.observer;
                // Rebinding happens only when the binding changes; passing the same binding again
                // leaves the observer registered once.
                if (!((GraphBinding) this.payload).equals(graph.owner)) {
                    GraphBinding oldAdapter = graph.owner;
                    if (oldAdapter != null) {
                        // The observer is removed from the old owner's lifecycle first, so it
                        // stays attached to only one lifecycle at a time.
                        Lifecycle2 oldLifecycle = oldAdapter.getLifecycle();
                        if (oldLifecycle != null) {
                            oldLifecycle.removeObserver(theme);
                        }
                    }
                    graph.owner = (GraphBinding) this.payload;
                    ((GraphBinding) this.payload).getLifecycle().addObserver(theme);
                }
                // A new disposal object is returned on every call, including when the owner was
                // unchanged.
                return new GraphDisposal((byte) 2);
            }
            case 21: {
                PlaylistState viewModel = (PlaylistState) this.receiver;
                // The input index and the page's current track list are passed to the view model.
                viewModel.onTrackSelected((Integer) input, ((PlaylistPageState) this.payload).tracks);
                return Unit.INSTANCE;
            }
            case 22: {
                TextLayoutLine line = (TextLayoutLine) this.receiver;
                SizedLayoutNode placeable = (SizedLayoutNode) this.payload;
                DrawingCanvas scope = (DrawingCanvas) input;
                // placeRelative mirrors x under right-to-left layout, while place does not; x is
                // fixed at 0 and y comes from the line's offset rounded to pixels.
                if (line.rtlAware) {
                    DrawingCanvas.placeRelative(scope, placeable, scope.roundToPx(0.0f), scope.roundToPx(line.offsetY));
                } else {
                    DrawingCanvas.place(scope, placeable, scope.roundToPx(0.0f), scope.roundToPx(line.offsetY));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                MeasuringModifier modifier = (MeasuringModifier) this.receiver;
                SizedLayoutNode placeable = (SizedLayoutNode) this.payload;
                DrawingCanvas scope = (DrawingCanvas) input;
                // The block returns an offset with x in the high 32 bits and y in the low 32;
                // packed 0x0000000A00000014 gives x 10 and y 20.
                long offset = ((OffsetValue) modifier.block.invoke(scope)).packed;
                int offsetX = (int) (offset >> 32);
                int offsetY = (int) (offset & 4294967295L);
                // A pending modifier uses the relative, RTL-mirroring placement; otherwise the
                // node is placed at the raw offset with no layer block.
                if (modifier.pending) {
                    DrawingCanvas.placeRelativeWithLayer(scope, placeable, offsetX, offsetY);
                    return Unit.INSTANCE;
                }
                DrawingCanvas.placeWithLayer(scope, placeable, offsetX, offsetY, null, 12);
                return Unit.INSTANCE;
            }
            case 24: {
                // Handles one line of a server-sent event stream: accumulated state lives on the
                // parser, and each useful line yields at most one chunk for the callback.
                StreamingChatParser parser = (StreamingChatParser) this.receiver;
                Function1 onChunk = (Function1) this.payload;
                String line = (String) input;
                line.getClass();
                StreamChunk chunk = null;
                parse:
                {
                    // Blank lines, lines without the "data:" prefix, and every line after the end
                    // marker are ignored and produce no chunk.
                    if (parser.done || StringUtils.isBlank(line) || !IntParser.startsWith(line, "data:", false)) {
                        break parse;
                    }
                    // Dropping the five-character prefix and trimming turns "data: {...}" into
                    // "{...}".
                    String data = StringUtils.trim(line.substring(5)).toString();
                    // The end marker sets done, and the first check then skips every later line.
                    if (Intrinsics.areEqual(data, "[DONE]")) {
                        parser.done = true;
                        break parse;
                    }
                    Object parsed;
                    // Malformed JSON, and JSON that is valid but not an object, both become a
                    // failure, and the line is then dropped silently.
                    try {
                        parsed = JsonElementKt.getJsonObject(StreamingChatParser.JSON.parseToJsonElement(data));
                    } catch (Throwable failure) {
                        parsed = new Result.Failure(failure);
                    }
                    JsonObject root = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                    if (root == null) {
                        break parse;
                    }
                    Object choicesValue = root.get("choices");
                    JsonArray choices = choicesValue instanceof JsonArray ? (JsonArray) choicesValue : null;
                    if (choices == null) {
                        break parse;
                    }
                    List choiceList = choices;
                    if (choiceList.isEmpty()) {
                        break parse;
                    }
                    // Only the first choice is read; any further choices in the array are ignored.
                    JsonElement firstChoice = (JsonElement) choiceList.get(0);
                    JsonObject choice = firstChoice instanceof JsonObject ? (JsonObject) firstChoice : null;
                    if (choice == null) {
                        break parse;
                    }
                    Object finishValue = choice.get("finish_reason");
                    JsonPrimitive finishReason = finishValue instanceof JsonPrimitive ? (JsonPrimitive) finishValue : null;
                    // The finish reason is kept on the parser and carried into every later chunk;
                    // a JSON null is not a string, so it never clears an earlier value.
                    if (finishReason != null && finishReason.isString()) {
                        parser.finishReason = finishReason.getContent();
                    }
                    Object deltaValue = choice.get("delta");
                    JsonObject delta = deltaValue instanceof JsonObject ? (JsonObject) deltaValue : null;
                    if (delta == null) {
                        break parse;
                    }
                    String content = ChatApiClient.getStringField(delta, "content");
                    // "reasoning_content" takes precedence, and "reasoning" is read only when the
                    // first key gives no string.
                    String reasoning = ChatApiClient.getStringField(delta, "reasoning_content");
                    if (reasoning == null) {
                        reasoning = ChatApiClient.getStringField(delta, "reasoning");
                    }
                    // Non-empty pieces are appended to the running buffers, so the parser holds
                    // the full text seen so far.
                    if (content != null && content.length() != 0) {
                        parser.content.append(content);
                    }
                    if (reasoning != null && reasoning.length() != 0) {
                        parser.reasoning.append(reasoning);
                    }
                    Object toolCallsValue = delta.get("tool_calls");
                    JsonArray toolCalls = toolCallsValue instanceof JsonArray ? (JsonArray) toolCallsValue : null;
                    if (toolCalls != null) {
                        for (JsonElement element : (List<JsonElement>) toolCalls) {
                            JsonObject call = element instanceof JsonObject ? (JsonObject) element : null;
                            if (call == null) {
                                continue;
                            }
                            Object indexValue = call.get("index");
                            JsonPrimitive indexPrimitive = indexValue instanceof JsonPrimitive ? (JsonPrimitive) indexValue : null;
                            Integer parsedIndex;
                            int index;
                            // A missing or non-integer index falls back to 0, so such fragments
                            // all merge into the first tool call.
                            if (indexPrimitive != null && (parsedIndex = JsonElementKt.getIntOrNull(indexPrimitive)) != null) {
                                index = parsedIndex;
                            } else {
                                index = 0;
                            }
                            // Builders are created on first sight of an index, and the
                            // LinkedHashMap keeps them in first-seen order.
                            LinkedHashMap builders = parser.toolCalls;
                            Integer key = index;
                            Object existing = builders.get(key);
                            if (existing == null) {
                                existing = new ToolCallBuilder();
                                builders.put(key, existing);
                            }
                            ToolCallBuilder builder = (ToolCallBuilder) existing;
                            Object idValue = call.get("id");
                            JsonPrimitive id = idValue instanceof JsonPrimitive ? (JsonPrimitive) idValue : null;
                            if (id != null && id.isString()) {
                                // A string id overwrites any earlier id for the same index.
                                builder.id = id.getContent();
                            }
                            Object functionValue = call.get("function");
                            JsonObject function = functionValue instanceof JsonObject ? (JsonObject) functionValue : null;
                            if (function != null) {
                                String name = ChatApiClient.getStringField(function, "name");
                                // Only the first non-empty name is kept; later names for the same
                                // index are ignored.
                                if (name != null && name.length() != 0 && builder.name.length() == 0) {
                                    builder.name = name;
                                }
                                Object argumentsValue = function.get("arguments");
                                JsonPrimitive arguments = argumentsValue instanceof JsonPrimitive ? (JsonPrimitive) argumentsValue : null;
                                // Arguments arrive in pieces and are concatenated, so "{\"a\":"
                                // followed by "1}" builds "{\"a\":1}".
                                if (arguments != null && arguments.isString()) {
                                    builder.arguments.append(arguments.getContent());
                                }
                            }
                        }
                    }
                    // The chunk carries only this line's delta, not the accumulated text, with a
                    // missing field sent as ""; a delta holding only tool calls still produces a
                    // chunk with two empty strings.
                    String chunkContent;
                    if (content == null) {
                        chunkContent = "";
                    } else {
                        chunkContent = content;
                    }
                    String chunkReasoning;
                    if (reasoning == null) {
                        chunkReasoning = "";
                    } else {
                        chunkReasoning = reasoning;
                    }
                    chunk = new StreamChunk(chunkContent, chunkReasoning, parser.finishReason);
                }
                // Ignored lines emit nothing, and a null callback is allowed, in which case the
                // parser state is still updated.
                if (chunk != null && onChunk != null) {
                    onChunk.invoke(chunk);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                EqualizerState state = (EqualizerState) this.receiver;
                SizedLayoutNode placeable = (SizedLayoutNode) this.payload;
                DrawingCanvas scope = (DrawingCanvas) input;
                // Same placement as case 22, except that x also comes from the state instead of
                // being fixed at 0.
                boolean rtlAware = state.rtlAware;
                float x = state.x;
                if (rtlAware) {
                    DrawingCanvas.placeRelative(scope, placeable, scope.roundToPx(x), scope.roundToPx(state.y));
                } else {
                    DrawingCanvas.place(scope, placeable, scope.roundToPx(x), scope.roundToPx(state.y));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Function2 function = (Function2) this.receiver;
                PlaybackSession session = (PlaybackSession) this.payload;
                // The captured function receives the event's value and the value of the session's
                // current snapshot.
                function.invoke(((AudioEvent) input).value, session.getSnapshot().value);
                return Unit.INSTANCE;
            }
            case 27: {
                ReadableState state = (MutableStateHolder) this.receiver;
                DrawingCanvas scope = (DrawingCanvas) input;
                ItemActionHandler handler = new ItemActionHandler((ArrayList) this.payload, (byte) 2);
                // The lookahead flag is set only while the handler runs, and cleared right after
                // it returns.
                scope.lookahead = true;
                handler.invoke(scope);
                scope.lookahead = false;
                // The state value is read and the result is discarded.
                state.getValue();
                return Unit.INSTANCE;
            }
            case 28: {
                AudioFxController controller = (AudioFxController) this.receiver;
                EqualizerPrefs prefs = (EqualizerPrefs) this.payload;
                int sessionId = (Integer) input;
                Unit done = Unit.INSTANCE;
                // controller.bandCount holds the last attached session id, since it is set to
                // sessionId below, so a non-positive id or a repeat of the same id skips straight
                // to applying settings.
                if (sessionId > 0 && sessionId != controller.bandCount) {
                    // Each release sits in its own try, so one effect failing to release does not
                    // stop the others from being released.
                    try {
                        AudioEffect effect = controller.equalizer;
                        if (effect != null) {
                            effect.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        AudioEffect effect = controller.bassBoost;
                        if (effect != null) {
                            effect.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        AudioEffect effect = controller.loudnessEnhancer;
                        if (effect != null) {
                            effect.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        AudioEffect effect = controller.virtualizer;
                        if (effect != null) {
                            effect.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    controller.equalizer = null;
                    controller.bassBoost = null;
                    controller.loudnessEnhancer = null;
                    controller.virtualizer = null;
                    // The old references and state are cleared before the new session id is stored
                    // and new effects are created.
                    controller.bandCount = -1;
                    controller.state = new AudioEffectsState();
                    controller.bandCount = sessionId;
                    short bands = 0;
                    int[] freqs = new int[0];
                    Object eqResult;
                    Equalizer equalizer = null;
                    try {
                        // A priority of 0 is passed when the equalizer is created for this audio
                        // session.
                        equalizer = new Equalizer(0, sessionId);
                        bands = equalizer.getNumberOfBands();
                        int[] centerFreqs = new int[bands];
                        for (int band = 0; band < bands; band++) {
                            Object centerFreq;
                            try {
                                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz
                                // (60000 becomes 60); a band whose query fails is recorded as 0.
                                centerFreq = equalizer.getCenterFreq((short) band) / 1000;
                            } catch (Throwable failure) {
                                centerFreq = new Result.Failure(failure);
                            }
                            if (centerFreq instanceof Result.Failure) {
                                centerFreq = 0;
                            }
                            centerFreqs[band] = ((Number) centerFreq).intValue();
                        }
                        freqs = centerFreqs;
                        // This call's result is discarded; if it throws, the equalizer is never
                        // stored and the catch block releases it.
                        equalizer.getBandLevelRange();
                        controller.equalizer = equalizer;
                        AppLogger.INSTANCE.getClass();
                        AppLogger.info("CybeNorAudioFx", "attached session=" + sessionId + " bands=" + (int) bands + " freqs=" + ByteUtil.joinToString(freqs, ",", null, 62));
                        eqResult = done;
                    } catch (Throwable failure) {
                        eqResult = new Result.Failure(failure);
                        // The equalizer is released only when it was created but not stored on the
                        // controller, so a stored effect is never released here.
                        if (equalizer != null && controller.equalizer != equalizer) {
                            try {
                                equalizer.release();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    Throwable eqError = ResultUtils.exceptionOrNull(eqResult);
                    if (eqError != null) {
                        AppLogger.INSTANCE.getClass();
                        AppLogger.warn("CybeNorAudioFx", "均衡器不可用（设备没有该效果）", eqError);
                    }
                    Object bassResult;
                    try {
                        // Each remaining effect is created on its own, so one being unavailable
                        // leaves only that field null.
                        controller.bassBoost = new BassBoost(0, sessionId);
                        bassResult = done;
                    } catch (Throwable failure) {
                        bassResult = new Result.Failure(failure);
                    }
                    if (ResultUtils.exceptionOrNull(bassResult) != null) {
                        controller.bassBoost = null;
                    }
                    Object loudnessResult;
                    try {
                        controller.loudnessEnhancer = new LoudnessEnhancer(sessionId);
                        loudnessResult = done;
                    } catch (Throwable failure) {
                        loudnessResult = new Result.Failure(failure);
                    }
                    if (ResultUtils.exceptionOrNull(loudnessResult) != null) {
                        controller.loudnessEnhancer = null;
                    }
                    Object virtualizerResult;
                    try {
                        controller.virtualizer = new Virtualizer(0, sessionId);
                        virtualizerResult = done;
                    } catch (Throwable failure) {
                        virtualizerResult = new Result.Failure(failure);
                    }
                    if (ResultUtils.exceptionOrNull(virtualizerResult) != null) {
                        controller.virtualizer = null;
                    }
                    BassBoost bassBoost = controller.bassBoost;
                    boolean bassAvail;
                    if (bassBoost != null) {
                        Object supported;
                        try {
                            // A failing strength-support query counts as unsupported instead of
                            // aborting the attach.
                            supported = bassBoost.getStrengthSupported();
                        } catch (Throwable failure) {
                            supported = new Result.Failure(failure);
                        }
                        bassAvail = (Boolean) (supported instanceof Result.Failure ? Boolean.FALSE : supported);
                    } else {
                        bassAvail = false;
                    }
                    Virtualizer virtualizer = controller.virtualizer;
                    boolean virtAvail;
                    if (virtualizer != null) {
                        Object supported;
                        try {
                            supported = virtualizer.getStrengthSupported();
                        } catch (Throwable failure) {
                            supported = new Result.Failure(failure);
                        }
                        virtAvail = (Boolean) (supported instanceof Result.Failure ? Boolean.FALSE : supported);
                    } else {
                        virtAvail = false;
                    }
                    Object levels;
                    try {
                        Equalizer eqRef = controller.equalizer;
                        levels = eqRef != null ? eqRef.getBandLevelRange() : null;
                    } catch (Throwable failure) {
                        levels = new Result.Failure(failure);
                    }
                    short[] levelRange = (short[]) (levels instanceof Result.Failure ? null : levels);
                    // The equalizer counts as available only if it was stored and reports at least
                    // one band.
                    boolean eqAvail = controller.equalizer != null && bands > 0;
                    // Band levels are millibels, so dividing by 100 gives dB: the defaults become
                    // -12.0 and 12.0, and a range of [-1500, 1500] gives -15.0 to 15.0.
                    short minLevel = levelRange != null && levelRange.length > 0 ? levelRange[0] : -1200;
                    double minDb = minLevel / 100.0;
                    short maxLevel = levelRange != null && levelRange.length > 1 ? levelRange[1] : 1200;
                    double maxDb = maxLevel / 100.0;
                    boolean loudnessAvail = controller.loudnessEnhancer != null;
                    // The new state records availability of each effect, the band frequencies and
                    // the dB range, and it replaces the empty state set during teardown.
                    controller.state = new AudioEffectsState(true, eqAvail, freqs, minDb, maxDb, bassAvail, loudnessAvail, virtAvail);
                    AppLogger.INSTANCE.getClass();
                    AppLogger.info("CybeNorAudioFx", "capabilities eq=" + controller.state.eqSupported + " bass=" + controller.state.bassSupported + " loud=" + controller.state.loudnessSupported + " spatial=" + controller.state.spatialSupported);
                }
                // Settings are applied on every call, including calls that skipped re-attaching.
                controller.applySettings((ScreenState) prefs.state.getValue());
                return done;
            }
            default: {
                Function1 callback = (Function1) this.receiver;
                ProgressSource source = (ProgressSource) this.payload;
                // Divides the x float, from the high 32 bits of the input, by the int width from
                // the high 32 bits of the node size, then clamps; x 150 over width 300 reports
                // 0.5.
                callback.invoke(RangesKt.coerceIn(Float.intBitsToFloat((int) (((ProgressValue) input).packed >> 32)) / (int) (((ProgressNode) source).size >> 32), 0.0f, 1.0f));
                return Unit.INSTANCE;
            }
        }
    }
}

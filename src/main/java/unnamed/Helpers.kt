/*
 * Collects unrelated static helpers and one abstract base class. The pieces are: a
 * statement-driven database insert, coroutine helpers that choose a transaction context before
 * running a database block, lookup tables with frame-size arithmetic, bit packing of floats and
 * flags into longs, constraint clamping, saved-state handle setup, JSON memory-entry parsing and
 * merging, and several composable UI builders. Every UI builder follows one protocol. It opens a
 * restart group, computes per-parameter change flags, then either emits nodes or skips. It ends by
 * registering a restart callback that replays the call with the same arguments. Remembered slots
 * are read in a fixed order each pass, so adding, removing or reordering a rememberedValue call
 * shifts every later slot.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.cybenor.music.kt.R

import java.lang.reflect.Constructor
import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * Subclasses supply the SQL text and how one entity is bound to a statement, and insert drives
 * both. The 16-bit read and write contract is left entirely to subclasses.
 */
abstract class Helpers : Seekable {
    abstract fun bind(statement: SqliteStatement, entity: Any?)

    abstract fun createQuery(): String

    abstract fun read(address: Short): Short
    abstract fun write(address: Short, value: Short): Short

    /**
     * Prepares a fresh statement for every call, so the query text from createQuery is requested
     * once per inserted entity.
     */
    open fun insert(so: DatabaseConnection, entity: Any?) {
        // A null entity is a no-op: no statement is prepared and finishInsert is not called.
        if (entity == null) return
        val statement = so.prepareStatement(createQuery())
        // Keeps the exception from bind or step so that closeFinally knows the close happens
        // during a failure and can handle a second error from closing.
        var failure: Throwable? = null
        try {
            bind(statement, entity)
            statement.step()
        } catch (e: Throwable) {
            failure = e
            // Rethrowing lets the finally block still close the statement, while finishInsert
            // below is reached only after bind and step both succeed.
            throw e
        } finally {
            ImmediateFutures.closeFinally(statement, failure)
        }
        // Runs only after the statement has been closed, so the follow-up work on the connection
        // never overlaps an open statement.
        StatementSupport.finishInsert(so)
    }

    companion object {
        @JvmField
        val BLOCK_COUNTS: IntArray = intArrayOf(1, 2, 3, 6)

        /**
         * Indexed by sampleRateIndex in frameSize, where only indices 0 to 2 are accepted;
         * frameSize chooses its formula by comparing the looked-up rate with 44100 and 32000.
         */
        @JvmField
        val SAMPLE_RATES: IntArray = intArrayOf(48000, 44100, 32000)

        @JvmField
        val HALF_SAMPLE_RATES: IntArray = intArrayOf(24000, 22050, 16000)

        @JvmField
        val CHANNEL_COUNTS: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /**
         * Nineteen entries indexed by halfCode in frameSize; FRAME_WORDS_44100 is indexed by the
         * same value, so the two tables must keep the same length.
         */
        @JvmField
        val BITRATES: IntArray = intArrayOf(
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
        )

        /**
         * Word counts per halfCode, read only when the looked-up rate is 44100; frameSize adds one
         * word for an odd size code and doubles the sum to get bytes.
         */
        @JvmField
        val FRAME_WORDS_44100: IntArray = intArrayOf(
            69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
        )

        @JvmField
        val SHARED_STATE: StateObject = StateObject()

        @JvmField
        val PREVIEW_LAMBDA: ComposableLambda = ComposableLambda(1540769147, false, PreviewContentLambda(14))

        @JvmField
        val EMPTY_PAIR: EntryPair = EntryPair(null, EntryValue())

        @JvmField
        val REMOVED_TASK: NamedSymbol = NamedSymbol("REMOVED_TASK", 2)

        @JvmField
        val CLOSED_EMPTY: NamedSymbol = NamedSymbol("CLOSED_EMPTY", 2)

        /**
         * Each icon wraps one drawable resource id; REPEAT_ICON and REPEAT_ALL_ICON point at the
         * same drawable.
         */
        @JvmField
        val PLAY_ICON: IconSpec = IconSpec(R.drawable.ic_play)

        @JvmField
        val PAUSE_ICON: IconSpec = IconSpec(R.drawable.ic_pause)

        @JvmField
        val PREVIOUS_ICON: IconSpec = IconSpec(R.drawable.ic_skip_previous)

        @JvmField
        val NEXT_ICON: IconSpec = IconSpec(R.drawable.ic_skip_next)

        @JvmField
        val REPEAT_ICON: IconSpec = IconSpec(R.drawable.ic_repeat_all)

        @JvmField
        val INFINITE_ICON: IconSpec = IconSpec(R.drawable.ic_infinite)

        @JvmField
        val SHUFFLE_ICON: IconSpec = IconSpec(R.drawable.ic_shuffle)

        @JvmField
        val REPEAT_ALL_ICON: IconSpec = IconSpec(R.drawable.ic_repeat_all)

        @JvmField
        val REPEAT_ONE_ICON: IconSpec = IconSpec(R.drawable.ic_repeat_one)

        @JvmField
        val PLAYLIST_ICON: IconSpec = IconSpec(R.drawable.ic_playlist)

        @JvmField
        val TIMER_ICON: IconSpec = IconSpec(R.drawable.ic_timer)

        @JvmField
        val MORE_ICON: IconSpec = IconSpec(R.drawable.ic_more)

        @JvmField
        val COLLAPSE_ICON: IconSpec = IconSpec(R.drawable.ic_collapse)

        @JvmField
        val CLOSE_ICON: IconSpec = IconSpec(R.drawable.ic_close)

        /**
         * Keys under which createSavedStateHandle looks up the registry owner, the view model
         * store owner and the default arguments in its extras map.
         */
        @JvmField
        val SAVED_STATE_REGISTRY_OWNER_KEY: RegistryOwnerKey = RegistryOwnerKey(14)

        @JvmField
        val VIEW_MODEL_STORE_OWNER_KEY: UiNodeKeys = UiNodeKeys(14)

        @JvmField
        val DEFAULT_ARGS_KEY: ArgsKey = ArgsKey(14)

        @JvmField
        val ACCENT_COLOR: ColorRole = ColorRole.Primary

        @JvmField
        val DISABLED_COLOR: ColorRole = ColorRole.OnSurface

        /**
         * Alpha paired with DISABLED_COLOR for disabled content; the container below uses the
         * weaker 0.12.
         */
        @JvmField
        val DISABLED_ALPHA: Float = 0.38f

        /**
         * Initialized from DISABLED_COLOR; companion fields initialize top to bottom, so this and
         * the other aliasing fields below must stay after the field they copy.
         */
        @JvmField
        val DISABLED_CONTENT_COLOR: ColorRole = DISABLED_COLOR

        @JvmField
        val DISABLED_CONTENT_ALPHA: Float = 0.38f

        @JvmField
        val DISABLED_CONTAINER_COLOR: ColorRole = DISABLED_CONTENT_COLOR

        @JvmField
        val DISABLED_CONTAINER_ALPHA: Float = 0.12f

        /**
         * Reuses the accent role, so changing ACCENT_COLOR also changes the indicator color.
         */
        @JvmField
        val INDICATOR_COLOR: ColorRole = ACCENT_COLOR

        @JvmField
        val CONTAINER_SIZE: Float = 44.0f

        @JvmField
        val CONTAINER_SHAPE: ShapeRole = ShapeRole.CornerFull

        @JvmField
        val INDICATOR_HEIGHT: Float = 4.0f

        @JvmField
        val SELECTED_CONTAINER_COLOR: ColorRole = ColorRole.SecondaryContainer

        @JvmField
        val ICON_SIZE: Float = 16.0f

        @JvmField
        val TRACK_GAP: Float = 4.0f

        /**
         * Runs block inside a database transaction. In compatibility mode the whole call is
         * delegated to LayoutOps.runTransaction. Otherwise the block runs under the context
         * returned by transactionContextOf with inTransaction true, so an enclosing transaction's
         * context is added when the calling coroutine carries one.
         */
        @JvmStatic
        suspend fun performInTransaction(block: (Any?) -> Any?, database: Database): Any? {
            if (database.inCompatibilityMode()) {
                return LayoutOps.runTransaction(TransactionBlock(0, null, block, database), database)
            }
            if (database.inCompatibilityMode() && database.isOpen() && database.inTransaction()) {
                return database.useConnection(false, ConnectionTransactionBlock(1, null, block, database))
            }
            val context = transactionContextOf(database, true)
            return CommonOps.withContextOf(context, TransactionPerformBlock(null, block, database))
        }

        /**
         * Runs block against database with the read-only and transaction flags forwarded. When the
         * database is in compatibility mode, open and already inside a transaction, the block goes
         * straight to useConnection with the caller's read-only flag. In every other case it runs
         * inside withContextOf, under the context chosen by transactionContextOf.
         */
        @JvmStatic
        suspend fun performSuspending(
            block: (Any?) -> Any?,
            database: Database,
            isReadOnly: Boolean,
            inTransaction: Boolean
        ): Any? {
            if (database.inCompatibilityMode() && database.isOpen() && database.inTransaction()) {
                return database.useConnection(
                    isReadOnly,
                    ConnectionBlock(null, block, database, inTransaction, isReadOnly)
                )
            }
            // inTransaction matters only in compatibility mode with no enclosing transaction,
            // where it picks the database's transaction context over its plain scope context.
            val context = transactionContextOf(database, inTransaction)
            return CommonOps.withContextOf(context, PerformBlock(null, block, database, isReadOnly, inTransaction))
        }

        /**
         * Removes every element whose id equals item.id, not just the first, then appends item. A
         * replaced entry therefore moves to the end of the list. Every element is cast to
         * TaggedEntry, so the list must hold only that type.
         */
        @JvmStatic
        fun replaceById(list: MutableList<Any?>, item: TaggedEntry) {
            val id = item.id
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as TaggedEntry).id == id) {
                    iterator.remove()
                }
            }
            // Appended even when nothing was removed, so the call also serves as a plain add for a
            // new id.
            list.add(item)
        }

        // Binary search over the offsets; returns the insertion point when there is no exact match.
        @JvmStatic
        fun findLineIndex(table: LineTable, offset: Int): Int {
            // Only the first lines.size entries of offsets are searched, and the key is offset
            // plus one. Example with offsets 0, 10, 20 and offset 14: the key 15 falls between 10
            // and 20, the loop ends with low 2, index becomes -3, and inv turns that back into 2.
            val offsets = table.offsets
            val target = offset + 1
            var high = table.lines.size - 1
            var low = 0
            var index = 0
            while (true) {
                if (low > high) {
                    // Encodes the insertion point as a negative number so a miss stays distinct
                    // from a hit until the end.
                    index = -low - 1
                    break
                }
                // The unsigned shift keeps the midpoint non-negative even if low plus high
                // overflows Int.
                index = (low + high) ushr 1
                val value = offsets[index]
                if (value < target) {
                    low = index + 1
                    continue
                }
                // At this point value is not below the key, so less-or-equal can only mean equal:
                // an exact hit returns its index.
                if (value <= target) {
                    break
                }
                high = index - 1
            }
            if (index >= 0) {
                return index
            }
            // Undoes -low - 1 and yields low, the index of the first searched offset above the
            // key.
            return index.inv()
        }

        @JvmStatic
        fun sourceElement(source: ModifierSource): Modifier {
            return SourceElement(source)
        }

        // Both halves of the packed value hold a float; each is reduced and clamped at zero.
        @JvmStatic
        fun shrinkPackedSize(packed: Long, shrink: Float): Long {
            // Width comes from the upper half and height from the lower half. Example: width 10,
            // height 3 and shrink 4 give 6 and 0, because the height would reach -1 and is
            // clamped.
            val width = max(0f, Float.fromBits((packed shr 32).toInt()) - shrink)
            val height = max(0f, Float.fromBits((packed and 0xffffffffL).toInt()) - shrink)
            // The height bits are masked after toLong so sign extension cannot overwrite the width
            // half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Turns a flow into a read-only state holder that starts at initialValue and is fed by a
         * coroutine launched in scope. When upstream is a ChannelSourceFlow whose dropOperators
         * returns a source, that source is collected in upstream.context, bypassing the wrapper's
         * own operators. Otherwise upstream itself is collected with an empty extra context.
         */
        @JvmStatic
        fun shareAsState(
            upstream: SourceFlow,
            scope: CoroutineScope,
            started: StartPolicy,
            initialValue: Any?
        ): ReadOnlyState {
            var config: ValuePair? = null
            if (upstream is ChannelSourceFlow) {
                val source = upstream.dropOperators()
                if (source != null) {
                    config = ValuePair(source, upstream.context, 6)
                }
            }
            if (config == null) {
                config = ValuePair(upstream, EmptyCoroutineContext, 6)
            }
            val state = UiSupport.mutableFlowOf(initialValue)
            val context = config.second as CoroutineContext
            val source = config.first as SourceFlow
            // The eager policy starts with normal dispatch; any other policy starts undispatched,
            // so the sharing block runs on the caller's thread until its first suspension.
            CommonOps.launchIn(
                scope,
                context,
                if (started.equals(EagerStart.INSTANCE)) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
                SharingBlock(started, source, state, initialValue, null)
            )
            // Only the sharing block receives the mutable state here; callers get the read-only
            // wrapper.
            return ReadOnlyState(state)
        }

        /**
         * Returns the content of the primitive under key, or null when the key is missing, holds a
         * non-primitive, or has content equal to the text null. Because only the content is
         * compared, a quoted string reading null is treated as missing too.
         */
        @JvmStatic
        fun jsonString(obj: JsonObjectNode, key: String): String? {
            var primitive = obj.get(key) as? JsonPrimitiveNode
            if (primitive != null) {
                if (CommonOps.areEqual(primitive.content(), "null")) {
                    primitive = null
                }
                if (primitive != null) {
                    return primitive.content()
                }
            }
            return null
        }

        /**
         * Without stops at least two colors are required. With stops both lists must have the same
         * length: three colors with two stops is rejected, while three with three passes whatever
         * the stop values are.
         */
        @JvmStatic
        fun validateGradientStops(colors: List<*>, colorStops: List<*>?) {
            if (colorStops == null) {
                if (colors.size < 2) {
                    Checks.illegalArgument("colors must have length of at least 2 if colorStops is omitted.")
                    return
                }
            } else if (colors.size != colorStops.size) {
                Checks.illegalArgument("colors and colorStops arguments must have equal length.")
                return
            }
        }

        /**
         * Appends a NoopModifier after the given chain, so existing elements stay in front.
         */
        @JvmStatic
        fun applyDefaultModifier(modifier: Modifier): Modifier = modifier.then(NoopModifier())

        /**
         * Shows a card for a browser preview. It has a header row with a title, the current
         * preview text and a round close button, and below it a 180-high hosted view. Nothing is
         * drawn while the preview text is null. A remembered state holder connects the launched
         * effect and the view factory, and both are rebuilt when model changes.
         */
        /** The card under the name LambdaBlock kind 2 calls it by. */
        @JvmStatic
        fun BrowserPreviewDialog(model: BrowserHost, modifier: Modifier, composer: ComposerImpl, changed: Int) =
            browserPreviewCard(model, modifier, composer, changed)

        @JvmStatic
        fun browserPreviewCard(model: BrowserPreview, modifier: Modifier, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1723860550)
            // Bit 4 marks model as changed and 2 as unchanged; 0x30 is always set for the modifier
            // slot, so the skip test depends on model and the caller's bits.
            val dirty = (if (composer.changedInstance(model)) 4 else 2) or changed or 0x30
            val resultModifier: Modifier
            // Skips only when bit 0 is clear and the masked value is 18. For example, dirty 0x32
            // masks to 0x12 and skips, while 0x34 masks to 0x10 and draws.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors
                composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                // While the collected preview text is null, the group closes early and the restart
                // callback registered there carries no modifier.
                val value = StateCollect.collectAsState(model.previewText, composer).value as String?
                if (value == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = RestartCallbacks(model, changed, 2)
                        return
                    }
                    return
                }
                // From here on slot reads happen in a fixed order each pass; the first slot holds
                // the view state shared by the effect and the view factory.
                var remembered = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (remembered === empty) {
                    // Starts as null; PreviewCallbacks in mode 0 and in mode 1 both receive this
                    // same holder, which links the effect to the created view.
                    remembered = StateFactory.mutableStateOf(null)
                    composer.updateRememberedValue(remembered)
                }
                val viewState = remembered as MutableValue
                val modelChanged = composer.changedInstance(model)
                var effect = composer.rememberedValue()
                // Recreated when model changes, so the effect never works on a previous model.
                if (modelChanged || effect === empty) {
                    effect = PreviewCallbacks(model, viewState, 0)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on model, so a new model restarts the effect.
                Effects.launchedEffect(model, effect as (Any?) -> Any?, composer)
                val base = EmptyModifierChain.INSTANCE
                // Full-width card with 12 and 6 outer padding, drawn by cardBackground with the
                // theme colors and corner value 20.
                val cardModifier = CommonOps.cardBackground(
                    Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 12.0f, 6.0f), colors, 20, composer, 4
                )
                val secondary = colors.secondaryText
                val innerModifier = Paddings.padding(cardModifier, 10.0f, 8.0f)
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(
                    SpacedArrangement(6.0f, true, Checks(4)), Alignments.START, composer, 6
                )
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierUtils.materializeModifier(composer, innerModifier)
                // Opens the column node. Inserting creates a node, otherwise the existing node is
                // reused, and each startReusableNode here is matched by an endGroup(true) further
                // down.
                composer.startReusableNode()
                val nodeFactory = LayoutNodes.CONSTRUCTOR
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // For each layout node in this method, the measure policy, locals, key hash and
                // modifier are written in this order.
                LayoutNodes.setNode(composer, columnPolicy, columnLocals, columnHash, columnModifier)
                val rowPolicy = RowLayouts.rowMeasurePolicy(
                    SpacedArrangement(8.0f, true, Checks(4)), Alignments.CENTER_VERTICALLY, composer, 54
                )
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierUtils.materializeModifier(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.setNode(composer, rowPolicy, rowLocals, rowHash, rowModifier)
                val title = ResourceStrings.stringResource(R.string.browser_preview_title, composer)
                val titleSize = TextUnits.sp(12)
                val primary = colors.primaryText
                TextComposable.Text(
                    title, null, Graphics.toColor(secondary), titleSize, null, null, 0L, null, 0L, 0, false, 1, 0,
                    null, null, composer, 24576, 24576, 245738
                )
                val valueSize = TextUnits.sp(11)
                val valueColor = Graphics.toColor(secondary)
                // The value text takes the remaining row width through weight 1, which pushes the
                // close box to the end of the row.
                TextComposable.Text(
                    value, WeightModifier(1.0f, true), valueColor, valueSize, null, null, 0L, null, 0L, 5, false, 1,
                    0, null, null, composer, 24576, 24960, 241640
                )
                // A 24-unit box clipped to radius-12 corners, which makes it a circle, filled with
                // the primary text color at 0.1 alpha.
                val closeBackground = Graphics.background(
                    LayoutOps.clip(SizeModifiers.size(base, 24.0f), RoundedShapes.rounded(12.0f)),
                    ColorOps.withAlpha(Graphics.toColor(primary), 0.1f),
                    BasicShapes.RECTANGLE
                )
                val closeLabel = ResourceStrings.stringResource(R.string.browser_preview_close, composer)
                val closeChanged = composer.changedInstance(model)
                var closeAction = composer.rememberedValue()
                // Rebuilt when model changes, so a click always closes the current model's
                // preview.
                if (closeChanged || closeAction === empty) {
                    closeAction = PreviewCloseAction(model, 0)
                    composer.updateRememberedValue(closeAction)
                }
                val closeModifier = Clickables.clickable(closeBackground, false, closeLabel, closeAction as () -> Any?, 13)
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxModifier = ModifierUtils.materializeModifier(composer, closeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.setNode(composer, boxPolicy, boxLocals, boxHash, boxModifier)
                val closeSize = TextUnits.sp(12)
                TextComposable.Text(
                    "\u2715", null, Graphics.toColor(primary), closeSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24582, 0, 262122
                )
                // Closes the box node, then the row node, so the hosted view below becomes the
                // column's next child.
                composer.endGroup(true)
                composer.endGroup(true)
                // resultModifier is handed to the restart callback; the skip branch passes the
                // caller's modifier instead.
                resultModifier = base
                // The hosted view fills the width at a fixed height of 180 with 12-unit rounded
                // corners.
                val viewModifier = LayoutOps.clip(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(resultModifier, 1.0f), 180.0f), RoundedShapes.rounded(12.0f)
                )
                val factoryChanged = composer.changedInstance(model)
                var factory = composer.rememberedValue()
                if (factoryChanged || factory === empty) {
                    // The same view-state holder as the effect, passed in factory mode 1.
                    factory = PreviewCallbacks(model, viewState, 1)
                    composer.updateRememberedValue(factory)
                }
                // The update callback is created once and never replaced, since nothing is checked
                // for change.
                var update = composer.rememberedValue()
                if (update === empty) {
                    update = NoOpUpdate(4)
                    composer.updateRememberedValue(update)
                }
                ViewInterop.androidView(factory as (Any?) -> Any?, viewModifier, update as (Any?) -> Any?, composer, 384)
                // Closes the column node that was opened before the row.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            // The restart callback carries model, the modifier and changed, so a recomposition
            // replays this call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartCallbacks(model, resultModifier, changed, 2)
            }
        }

        // The float goes to the upper 32 bits, the two flags to the lowest bits.
        @JvmStatic
        fun packFloatAndFlags(f: Float, b1: Boolean, b2: Boolean): Long {
            // Example: f 1.0, b1 true and b2 false give the raw bits of 1.0 in the upper word and
            // 1 in the lower word; both flags set give 3 there.
            return (((if (b1) 1L else 0L) or (if (b2) 2L else 0L)) and 0xffffffffL) or (f.toRawBits().toLong() shl 32)
        }

        /**
         * Draws a full-width line lineThickness high by passing a remembered drawer to a canvas.
         */
        @JvmStatic
        fun divider(modifier: Modifier, thickness: Float, color: Long, composer: ComposerImpl, changed: Int) {
            var lineThickness = thickness
            composer.startRestartGroup(75144485)
            // The color slot holds 256 for changed and 128 for unchanged; 0x30 is always set for
            // the thickness slot.
            val dirty = changed or 0x30 or (if (composer.changedLong(color)) 256 else 128)
            // Skips when bit 0 is clear and the masked value is 146, which happens when the color
            // slot reads unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                // When the caller marks defaults as handled and they are still valid, default
                // evaluation is skipped; otherwise lineThickness is taken from
                // LineDefaults.THICKNESS.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    lineThickness = LineDefaults.THICKNESS
                }
                composer.endDefaults()
                val lineModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), lineThickness)
                // When the color slot holds neither definite value the composer is asked again;
                // when it holds 256 the color is known to have changed without a second compare.
                val colorChanged =
                    (((dirty and 0x380) xor 0x180) > 256 && composer.changedLong(color)) || (dirty and 0x180) == 256
                var drawer = composer.rememberedValue()
                // The drawer captures color and lineThickness when it is built.
                if (colorChanged || drawer === ComposerSentinels.EMPTY) {
                    drawer = LineDrawer(color, lineThickness)
                    composer.updateRememberedValue(drawer)
                }
                UiSupport.canvas(lineModifier, drawer as (Any?) -> Any?, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart callback replays the call with the thickness that was in effect on
                // this pass.
                scope.block = LineRestart(modifier, lineThickness, color, changed)
            }
        }

        /**
         * Builds a vertical lazy list. The content lambda goes through derived states to an item
         * provider, a remembered measure policy holds every layout input, and a modifier chain
         * adds semantics, beyond-bounds handling and scrolling. Each remembered object is rebuilt
         * only when the parameters it captured are reported changed, so an unchanged list keeps
         * its provider, policy and scope across passes.
         */
        @JvmStatic
        fun lazyList(
            modifier: Modifier,
            state: ListState,
            padding: PaddingSpec,
            fling: FlingSpec,
            overscroll: OverscrollSpec,
            scrollEnabled: Boolean,
            alignment: CrossAlignment,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            content: (Any?) -> Any?,
            composer: ComposerImpl,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(708740370)
            var dirty: Int
            // Each parameter owns a 3-bit slot. A slot left at 0 by the caller is filled by asking
            // the composer, with the higher value of the pair for changed and the lower for
            // unchanged, for example 32 or 16 for state.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // When the caller sets bit 0x200, padding is compared by instance instead of by
                // equality.
                val paddingChanged =
                    if ((changed and 0x200) == 0) composer.changed(padding) else composer.changedInstance(padding)
                dirty = dirty or (if (paddingChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(fling)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Two fixed flags are passed as the constants false and true, so their slots
                // normally settle on unchanged.
                dirty = dirty or (if (composer.changedBoolean(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(overscroll)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(scrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 67108864 else 33554432)
            }
            val dirtyAll = if ((changed and 0x30000000) == 0) {
                dirty or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changed(horizontalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 32 else 16)
            }
            // 0x12492493 picks bit 0 and the lower bit of every slot, and 306783378 is that mask
            // without bit 0. Equality is reached only when every slot reads unchanged, so any
            // changed or unknown parameter forces execution, and dirty1 must likewise read 18 for
            // horizontalArrangement and content.
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Shifting by 3 moves the state slot into bits 0xe, where the checks below expect
                // it.
                val shifted = dirtyAll shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                // Keeps a holder updated with the newest content lambda, so a new lambda alone
                // does not rebuild the provider.
                val latestContent = StateFactory.rememberUpdatedState(content, composer)
                // The XOR test asks the composer when the state slot is undecided, and the == 4
                // test accepts a known change; otherwise the remembered provider is kept.
                val providerChanged =
                    (((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || (providerBits and 6) == 4
                var providerValue = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (providerChanged || providerValue === empty) {
                    val policy = EqualityPolicies.STRUCTURAL
                    val contentSource = ContentProvider(latestContent, 0)
                    // Intervals derive from the latest content and the provider derives from
                    // intervals plus state, both with structural equality, so they recompute only
                    // when their inputs give different values.
                    val intervals = DerivedValue(contentSource, policy)
                    val factory = ItemProviderFactory(intervals, state, 4)
                    val providerState = DerivedValue(factory, policy)
                    // The remembered value is a property reference to the derived state's value,
                    // so readers see the current provider without this block running again.
                    providerValue = StatePropertyRef(
                        providerState, ReadableState::class.java, "value", "getValue()Ljava/lang/Object;", 0, 0
                    )
                    composer.updateRememberedValue(providerValue)
                }
                val itemProvider = providerValue as ItemProviderRef
                // Moves the slot of the constant false flag, 0x6000, down by 9 into 0x70 beside
                // the state slot, so one value feeds both checks.
                val semanticsBits = stateBits or ((dirtyAll shr 9) and 0x70)
                val semanticsStateChanged =
                    (((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4
                val semanticsChanged = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(false)) ||
                    (semanticsBits and 0x30) == 32) or semanticsStateChanged
                var semanticsValue = composer.rememberedValue()
                if (semanticsChanged || semanticsValue === empty) {
                    // Rebuilt whenever state or that flag is reported changed.
                    semanticsValue = SemanticsState(state)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsState = semanticsValue as SemanticsState
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // Created once for this position in the composition and reused for as long as
                    // the slot lives.
                    scopeValue = Effects.rememberCoroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                val graphics = composer.consume(UiLocals.LOCAL_GRAPHICS) as GraphicsContext
                // No prefetch scheduler is used while the inspection local reads true.
                val prefetcher: PrefetchScheduler? =
                    if (!(composer.consume(UiLocals.LOCAL_INSPECTION) as Boolean)) PrefetchDefaults.SCHEDULER else null
                val stateBit = dirtyAll and 0x70
                // Reassembles one value with each policy input in its own slot.
                // horizontalArrangement's bits from dirty1 shifted left by 18 land at 0x380000, so
                // a known change of 4 becomes 1048576; verticalArrangement's bits shifted right by
                // 6 land at 0x1c00000, so 536870912 becomes 8388608.
                val policyBits = (dirtyAll and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or
                    ((dirtyAll shr 6) and 0x1c00000)
                val stateDirty =
                    (((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32
                val policyChanged =
                    ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(padding)) || (policyBits and 0x180) == 256) or
                        stateDirty or
                        ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(fling)) || (policyBits and 0xc00) == 2048) or
                        ((((policyBits and 0xe000) xor 0x6000) > 16384 && composer.changedBoolean(false)) ||
                            (policyBits and 0x6000) == 16384) or
                        ((((policyBits and 0x70000) xor 0x30000) > 131072 && composer.changedBoolean(true)) ||
                            (policyBits and 0x30000) == 131072) or
                        ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalArrangement)) ||
                            (policyBits and 0x180000) == 1048576) or
                        ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalArrangement)) ||
                            (policyBits and 0xc00000) == 8388608) or
                        // The graphics context is compared on every pass, so a new context always
                        // rebuilds the policy.
                        composer.changed(graphics)
                var policyValue = composer.rememberedValue()
                if (policyChanged || policyValue === empty) {
                    // The policy captures every layout input; rebuilding it is how a changed
                    // padding, arrangement, fling or state reaches measurement.
                    val policy = LazyPolicyImpl(
                        state, fling, itemProvider, padding, verticalArrangement, horizontalArrangement, scope,
                        graphics, prefetcher
                    )
                    composer.updateRememberedValue(policy)
                    policyValue = policy
                }
                val measurePolicy = policyValue as LazyMeasurePolicy
                // True only when state is known changed; otherwise the remembered scroll lambda is
                // reused.
                val scrollChanged = stateBit == 32
                var scrollValue = composer.rememberedValue()
                if (scrollChanged || scrollValue === empty) {
                    scrollValue = StateLambdas(state, 0)
                    composer.updateRememberedValue(scrollValue)
                }
                // Shifting by 12 and masking with 0x7e passes the flags of the two constant
                // booleans to the scrollbar call, because 0x6000 and 0x30000 become 6 and 0x30.
                val scrollbarState = CommonOps.rememberScrollbarState(
                    false, true, scrollValue as () -> Any?, composer, (dirtyAll shr 12) and 0x7e
                )
                val orientation = Orientation.Vertical
                val boundsModifier: Modifier
                // The two branches use different group keys so their slots never mix when
                // scrollEnabled flips.
                if (scrollEnabled) {
                    composer.startReplaceGroup(27471107)
                    // shifted and 6 equals stateBits and 6, since stateBits is shifted masked to
                    // 0xe; either way, a value of 4 means state is known changed.
                    val adapterChanged = ((stateBits xor 6) > 4 && composer.changed(state)) || (shifted and 6) == 4
                    var adapterValue = composer.rememberedValue()
                    if (adapterChanged || adapterValue === empty) {
                        adapterValue = ReverseAdapter(state)
                        composer.updateRememberedValue(adapterValue)
                    }
                    boundsModifier = BoundsOps.beyondBounds(
                        adapterValue as ReverseAdapter, state.boundsInfo, false, orientation
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(27767312)
                    composer.endGroup(false)
                    boundsModifier = EmptyModifierChain.INSTANCE
                }
                // Modifier order from inside out: caller's modifier, remeasure and layout hooks,
                // semantics, beyond-bounds handling, the placement effect, then the scrollable
                // area around all of them.
                LayoutOps.lazyLayout(
                    itemProvider,
                    CommonOps.scrollableArea(
                        Graphics.withEffect(
                            SemanticsOps.lazySemantics(
                                modifier.then(state.remeasureModifier).then(state.layoutModifier),
                                itemProvider,
                                semanticsState,
                                orientation,
                                scrollEnabled,
                                false
                            ).then(boundsModifier),
                            state.placementModifier
                        ),
                        state, orientation, alignment, scrollEnabled, false, overscroll, state.interactionSource,
                        scrollbarState
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart callback replays every argument together with the original change
                // flags.
                restartScope.block = ListRestart(
                    modifier, state, padding, fling, overscroll, scrollEnabled, alignment, verticalArrangement,
                    horizontalArrangement, content, changed, changed1
                )
            }
        }

        /**
         * Shows a modal import dialog: a dimmed full-screen scrim and a centered card whose body
         * depends on the state type. Idle shows a link field with a start button, Running shows
         * progress, Finished shows a summary with again and close buttons, and Error shows a
         * message with a retry button. The typed link is remembered independently of state, so it
         * stays in place as the dialog moves between states.
         */
        @JvmStatic
        fun importDialog(
            state: ImportState,
            onStart: (Any?) -> Any?,
            onRetry: () -> Any?,
            onDismiss: () -> Any?,
            composer: ComposerImpl,
            changed: Int
        ) {
            val rowAlignment = Alignments.TOP
            val rowArrangement = UiSupport.END_ARRANGEMENT
            composer.startRestartGroup(-529278819)
            // Slots: state at 0xe, onStart at 0x70, onRetry at 0x380; the fourth slot comes only
            // from the caller's changed bits.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedInstance(onStart)) 32 else 16) or
                (if (composer.changedInstance(onRetry)) 256 else 128)
            // Skips when bit 0 is clear and the masked value is 1170, which is 2 + 16 + 128 +
            // 1024, the unchanged values of all four slots.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val colors = composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors
                val primary = colors.primaryText
                val titleColor = Graphics.toColor(primary)
                val hintColor = Graphics.toColor(colors.secondaryText)
                // Orientation 2 is the landscape constant of Configuration; the card widens from
                // 340 to 520 in landscape.
                val landscape = (composer.consume(AndroidLocals.LOCAL_CONFIGURATION) as Configuration).orientation == 2
                var linkValue = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (linkValue === empty) {
                    // The typed link lives in a remembered holder, so it survives changes of state
                    // and is handed to both the start and again actions.
                    linkValue = StateFactory.mutableStateOf("")
                    composer.updateRememberedValue(linkValue)
                }
                val link = linkValue as MutableValue
                var sourceValue = composer.rememberedValue()
                if (sourceValue === empty) {
                    // One interaction source is shared by the scrim's and the card's click
                    // handlers.
                    sourceValue = InteractionSource()
                    composer.updateRememberedValue(sourceValue)
                }
                val interactions = sourceValue as InteractionSource
                // Light schemes get white at 0.96 alpha, and other schemes a fixed dark color at
                // the same alpha.
                val containerColor = if (CommonOps.isLightScheme(colors)) {
                    ColorOps.withAlpha(ColorOps.WHITE, 0.96f)
                } else {
                    ColorOps.withAlpha(Graphics.toColor(4279440925L), 0.96f)
                }
                val shape = RoundedShapes.rounded(28.0f)
                val fillMaxSize = Sizes.FILL_MAX_SIZE
                val scrim = ColorOps.withAlpha(ColorOps.BLACK, 0.55f)
                val rectangle = BasicShapes.RECTANGLE
                // A tap anywhere on the scrim calls onDismiss.
                val scrimModifier = Clickables.clickable(Graphics.background(fillMaxSize, scrim, rectangle), onDismiss)
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxModifier = ModifierUtils.materializeModifier(composer, scrimModifier)
                composer.startReusableNode()
                val nodeFactory = LayoutNodes.CONSTRUCTOR
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.setNode(composer, boxPolicy, boxLocals, boxHash, boxModifier)
                val cardWidth = if (landscape) 520.0f else 340.0f
                val base = EmptyModifierChain.INSTANCE
                val cardModifier = border(
                    Graphics.background(LayoutOps.clip(SizeModifiers.width(base, cardWidth), shape), containerColor, rectangle),
                    1.0f,
                    ColorOps.withAlpha(Graphics.toColor(primary), 0.14f),
                    shape
                )
                var consumeValue = composer.rememberedValue()
                if (consumeValue === empty) {
                    // The card has its own click handler, ConsumeClick, so a tap on the card is
                    // handled there and not by the scrim behind it.
                    consumeValue = ConsumeClick(0)
                    composer.updateRememberedValue(consumeValue)
                }
                val contentModifier = Paddings.padding(
                    Clickables.clickable(cardModifier, consumeValue as () -> Any?),
                    20.0f,
                    18.0f
                )
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(UiSupport.TOP_ARRANGEMENT, Alignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierUtils.materializeModifier(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutNodes.setNode(composer, columnPolicy, columnLocals, columnHash, columnModifier)
                TextComposable.Text(
                    ResourceStrings.stringResource(R.string.netease_import_title, composer), null, titleColor,
                    TextUnits.sp(20), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262058
                )
                Components.Spacer(composer, SizeModifiers.height(base, 8.0f))
                TextComposable.Text(
                    ResourceStrings.stringResource(R.string.netease_import_desc, composer), null, hintColor,
                    TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                )
                Components.Spacer(composer, SizeModifiers.height(base, 14.0f))
                // Each state branch opens its own replace group with a distinct key and closes its
                // button row with endGroup(true) followed by endGroup(false).
                if (state is ImportIdle) {
                    composer.startReplaceGroup(-537473275)
                    val text = link.value as String
                    var updater = composer.rememberedValue()
                    if (updater === empty) {
                        updater = TextUpdater(link, 14)
                        composer.updateRememberedValue(updater)
                    }
                    TextFields.inputField(
                        text, updater as (Any?) -> Any?,
                        ResourceStrings.stringResource(R.string.netease_import_placeholder, composer),
                        SizeModifiers.fillMaxWidth(base, 1.0f), null, false, null, composer, 3120, 112
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 6.0f))
                    TextComposable.Text(
                        ResourceStrings.stringResource(R.string.netease_import_example, composer), null, hintColor,
                        TextUnits.sp(11), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576,
                        24960, 241642
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 16.0f))
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierUtils.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.setNode(composer, rowPolicy, rowLocals, rowHash, rowMaterialized)
                    val startLabel = ResourceStrings.stringResource(R.string.netease_import_start, composer)
                    // True only when the caller's flags mark onStart as changed; otherwise the
                    // remembered StartImport is reused.
                    val startChanged = (dirty and 0x70) == 32
                    var startAction = composer.rememberedValue()
                    if (startChanged || startAction === empty) {
                        startAction = StartImport(onStart, link, 1)
                        composer.updateRememberedValue(startAction)
                    }
                    // Enabled only while the link text is not blank.
                    CommonOps.actionButton(
                        startLabel, startAction as () -> Any?, null, false, !TextOps.isBlank(link.value as String),
                        composer, 0, 12
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else if (state is ImportRunning) {
                    composer.startReplaceGroup(-536228160)
                    val total = state.total
                    val message: String
                    // A non-positive total means the size is unknown, so a plain running message
                    // replaces the done-of-total message.
                    if (total <= 0) {
                        message = ResourceStrings.stringResource(R.string.netease_import_running, composer)
                    } else {
                        composer.startReplaceGroup(-536084196)
                        message = ResourceStrings.formattedString(
                            R.string.netease_import_progress, arrayOf<Any?>(state.done, total), composer
                        )
                        composer.endGroup(false)
                    }
                    TextComposable.Text(
                        message, null, titleColor, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 10.0f))
                    // The progress lambda is rebuilt only when state is known changed, that is
                    // when its bits read 4.
                    val stateChanged = (dirty and 0xe) == 4
                    var progressValue = composer.rememberedValue()
                    if (stateChanged || progressValue === empty) {
                        progressValue = StateLambdas(state, 10)
                        composer.updateRememberedValue(progressValue)
                    }
                    Progress.linearProgress(
                        progressValue as () -> Any?, SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 6.0f),
                        FormatOps.accentColor(colors, colors), ColorOps.withAlpha(Graphics.toColor(primary), 0.12f),
                        0, 0.0f, null, composer, 48
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 16.0f))
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierUtils.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.setNode(composer, rowPolicy, rowLocals, rowHash, rowMaterialized)
                    CommonOps.actionButton(
                        ResourceStrings.stringResource(R.string.netease_import_background, composer), onDismiss, null, false,
                        false, composer, 3120, 20
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else if (state is ImportFinished) {
                    composer.startReplaceGroup(-534538133)
                    val detailArgs = arrayOfNulls<Any?>(3)
                    val titleArgs = arrayOfNulls<Any?>(1)
                    val summary = state.summary
                    titleArgs[0] = summary.playlistName
                    val skipped = summary.skippedCount
                    TextComposable.Text(
                        ResourceStrings.formattedString(R.string.netease_import_done, titleArgs, composer), null,
                        titleColor, TextUnits.sp(15), FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262058
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 6.0f))
                    detailArgs[0] = summary.totalCount
                    detailArgs[1] = summary.importedCount
                    detailArgs[2] = summary.matchedCount
                    TextComposable.Text(
                        ResourceStrings.formattedString(R.string.netease_import_done_detail, detailArgs, composer), null,
                        FormatOps.accentColor(colors, colors), TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262122
                    )
                    // The skipped line appears only for a positive count; the empty replace group
                    // in the other case keeps the slot structure consistent.
                    if (skipped > 0) {
                        composer.startReplaceGroup(-533735264)
                        Components.Spacer(composer, SizeModifiers.height(base, 4.0f))
                        TextComposable.Text(
                            ResourceStrings.formattedString(
                                R.string.netease_import_skipped, arrayOf<Any?>(skipped), composer
                            ),
                            null, hintColor, TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 24576, 0, 262122
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-533426783)
                        composer.endGroup(false)
                    }
                    Components.Spacer(composer, SizeModifiers.height(base, 16.0f))
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierUtils.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.setNode(composer, rowPolicy, rowLocals, rowHash, rowMaterialized)
                    val againLabel = ResourceStrings.stringResource(R.string.netease_import_again, composer)
                    // Rebuilt when onRetry is marked changed; RetryImport also receives the link
                    // holder.
                    val retryChanged = (dirty and 0x380) == 256
                    var againAction = composer.rememberedValue()
                    if (retryChanged || againAction === empty) {
                        againAction = RetryImport(onRetry, link, 0)
                        composer.updateRememberedValue(againAction)
                    }
                    CommonOps.actionButton(againLabel, againAction as () -> Any?, null, false, false, composer, 3072, 20)
                    Components.Spacer(composer, SizeModifiers.width(base, 10.0f))
                    CommonOps.actionButton(
                        ResourceStrings.stringResource(R.string.netease_import_close, composer), onDismiss, null, false, false,
                        composer, 48, 28
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    // A state outside the four handled types closes an empty group and reports a
                    // missing branch.
                    if (state !is ImportError) {
                        composer.startReplaceGroup(675401215)
                        composer.endGroup(false)
                        Failures.noWhenBranch()
                        return
                    }
                    composer.startReplaceGroup(-532483732)
                    // Ordinal 0 selects the invalid message, 1 the failed message and 2 the empty
                    // message; any other ordinal reports a missing branch.
                    val ordinal = state.kind.ordinal
                    val message: String
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.startReplaceGroup(675560994)
                                composer.endGroup(false)
                                Failures.noWhenBranch()
                                return
                            }
                            message = ResourceStrings.stringResource(R.string.netease_import_empty, composer)
                        } else {
                            message = ResourceStrings.stringResource(R.string.netease_import_failed, composer)
                        }
                    } else {
                        message = ResourceStrings.stringResource(R.string.netease_import_invalid, composer)
                    }
                    TextComposable.Text(
                        message, null, titleColor, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122
                    )
                    Components.Spacer(composer, SizeModifiers.height(base, 16.0f))
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 6)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierUtils.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.setNode(composer, rowPolicy, rowLocals, rowHash, rowMaterialized)
                    // Moves onRetry's slot from 0x380 down to 0x70, the button's second-parameter
                    // slot, and adds 0xc00; a known change of 256 becomes 32.
                    CommonOps.actionButton(
                        ResourceStrings.stringResource(R.string.netease_import_retry, composer), onRetry, null, false, false,
                        composer, ((dirty shr 3) and 0x70) or 0xc00, 20
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                // Closes the column node, then the scrim box node.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart callback replays state and all three callbacks with the original
                // change flags.
                scope.block = DialogRestart(state, onStart, onRetry, onDismiss, changed, 5)
            }
        }

        /**
         * Wraps color in a solid brush and appends a border element of the given width that
         * follows shape.
         */
        @JvmStatic
        fun border(modifier: Modifier, width: Float, color: Long, shape: Shape2): Modifier {
            val brush = SolidBrush(color)
            return modifier.then(BorderElement(width, brush, shape))
        }

        /**
         * Adds in 64-bit arithmetic and throws when the sum does not fit in an Int. For example,
         * Int.MAX_VALUE plus 1 gives 2147483648, whose Int conversion differs, so the call throws.
         */
        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            val result = a.toLong() + b
            val intResult = result.toInt()
            if (result != intResult.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return intResult
        }

        @JvmStatic
        suspend fun combineInto(
            collector: FlowSink,
            arrayFactory: () -> Any?,
            transform: (Any?, Any?, Any?) -> Any?,
            flows: Array<SourceFlow>
        ) {
            // The block runs in a FlowScopeCoroutine built on the caller's continuation and
            // context and started undispatched. The call returns directly if the block finishes
            // without suspending, and suspends otherwise.
            val block = CombineBlock(null, collector, arrayFactory, transform, flows)
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val coroutine = FlowScopeCoroutine(continuation, continuation.context)
                Undispatched.startOrReturn(coroutine, true, coroutine, block)
            }
        }

        /**
         * Creates or finds the saved-state handle for one view model. It needs a registry owner, a
         * store owner and a view-model key in extras, and the handles provider registered by
         * enableSavedStateHandles. Handles are kept in the store owner's HandlesViewModel under
         * the view-model key. A new handle is seeded from restored state when there is any, else
         * from the default arguments.
         */
        @JvmStatic
        fun createSavedStateHandle(extras: ExtrasMap): StateHandle? {
            // Each required extra is checked in turn; a missing one is reported through
            // Checks.illegalArgument and the method returns null.
            val registryOwner = extras.get(SAVED_STATE_REGISTRY_OWNER_KEY) as SavedStateOwner?
            var restored: Bundle? = null
            if (registryOwner != null) {
                val storeOwner = extras.get(VIEW_MODEL_STORE_OWNER_KEY) as ViewModelOwner?
                if (storeOwner != null) {
                    var defaultArgs = extras.get(DEFAULT_ARGS_KEY) as Bundle?
                    val key = extras.get(ModelProvider.VIEW_MODEL_KEY) as String?
                    if (key != null) {
                        // Found only after enableSavedStateHandles has registered the provider for
                        // this owner.
                        val registered = registryOwner.savedStateRegistry()
                            .getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider")
                        val provider = registered as? HandlesProvider
                        if (provider != null) {
                            val handles = handlesViewModel(storeOwner).handles
                            // A handle already stored for the key is returned unchanged, so
                            // repeated calls share one handle.
                            val existing = handles.get(key) as StateHandle?
                            if (existing == null) {
                                // performRestore runs before restoredState is read, so the
                                // restored data is loaded first.
                                provider.performRestore()
                                val restoredState = provider.restoredState
                                if (restoredState != null && restoredState.containsKey(key)) {
                                    // A key present with a null bundle still yields an empty
                                    // bundle, so the restored path is taken instead of default
                                    // args.
                                    restored = restoredState.getBundle(key)
                                    if (restored == null) {
                                        restored = ViewInterop.bundleOf()
                                    }
                                    // Each restored entry is used once; after the last one is
                                    // taken, the provider drops its restored state.
                                    restoredState.remove(key)
                                    if (restoredState.isEmpty) {
                                        provider.restoredState = null
                                    }
                                }
                                if (restored != null) {
                                    // Restored values replace the default arguments entirely
                                    // instead of being merged with them.
                                    defaultArgs = restored
                                }
                                val handle: StateHandle
                                if (defaultArgs == null) {
                                    handle = StateHandle()
                                } else {
                                    val classLoader = StateHandle::class.java.classLoader!!
                                    // The class loader is set before values are read so that
                                    // stored objects can be unmarshalled.
                                    defaultArgs.classLoader = classLoader
                                    val values = MapBuilder(defaultArgs.size())
                                    for (name in defaultArgs.keySet()) {
                                        values.put(name, defaultArgs.get(name))
                                    }
                                    handle = StateHandle(values.build())
                                }
                                // Stored so the next call with this key returns this same handle.
                                handles.put(key, handle)
                                return handle
                            }
                            return existing
                        }
                        Checks.illegalState(
                            "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
                        )
                        return null
                    }
                    Checks.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
                    return null
                }
                Checks.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
                return null
            }
            Checks.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            return null
        }

        /**
         * Creates modelClass through its declared no-argument constructor, which must be public. A
         * missing constructor, an instantiation failure or an access failure is reported through
         * Reflections.cannotCreate, while a non-public constructor throws RuntimeException
         * directly.
         */
        @JvmStatic
        fun newInstance(modelClass: Class<*>): ViewModelBase? {
            val constructor: Constructor<*>
            try {
                constructor = modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                Reflections.cannotCreate("Cannot create an instance of ", modelClass, e)
                return null
            }
            if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            try {
                val instance = constructor.newInstance()
                // The cast throws if the created object is not a ViewModelBase.
                return instance as ViewModelBase
            } catch (e: InstantiationException) {
                Reflections.cannotCreate("Cannot create an instance of ", modelClass, e)
                return null
            } catch (e: IllegalAccessException) {
                Reflections.cannotCreate("Cannot create an instance of ", modelClass, e)
                return null
            }
        }

        /**
         * Integer division rounded toward positive infinity. Example: 7 / 2 truncates to 3 with
         * remainder 1 and a positive sign, giving 4. For -7 / 2 the truncated result is -3 with
         * remainder -1 and a negative sign, so it is not incremented, and -3 is already the
         * ceiling.
         */
        @JvmStatic
        fun divideCeil(x: Int, y: Int): Int {
            val mode = RoundingMode.CEILING
            // A zero divisor throws before any division happens.
            if (y == 0) {
                throw ArithmeticException("/ by zero")
            }
            var quotient = x / y
            val remainder = x - y * quotient
            if (remainder != 0) {
                // +1 when the exact quotient is positive, -1 when it is negative
                val signum = ((x xor y) shr 31) or 1
                // mode is fixed to CEILING above, so the increment happens exactly when the
                // quotient is inexact and its exact value is positive.
                val increment = when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        Guards.checkRounding(remainder == 0)
                        false
                    }
                    RoundingMode.DOWN -> false
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = abs(remainder)
                        val comparison = absRemainder - (abs(y) - absRemainder)
                        if (comparison == 0) false else comparison > 0
                    }
                    else -> throw AssertionError()
                }
                if (increment) {
                    quotient += signum
                }
            }
            return quotient
        }

        /**
         * Registers the handles provider for owner, which is only allowed while the lifecycle is
         * INITIALIZED or CREATED. Later states are reported through Reflections.stateError. A
         * second call finds the provider already registered and does nothing.
         */
        @JvmStatic
        fun enableSavedStateHandles(owner: SavedStateOwner) {
            val state = owner.lifecycle().currentState
            if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
                Reflections.stateError(
                    "Failed to enable `SavedStateHandle` for `", owner,
                    "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", state,
                    "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`."
                )
                return
            }
            if (owner.savedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
                val provider = HandlesProvider(owner.savedStateRegistry(), owner as ViewModelOwner)
                owner.savedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider)
                // The observer is added only together with a newly registered provider, so
                // repeated calls do not add it again.
                owner.lifecycle().addObserver(ProviderObserver(provider, 3))
            }
        }

        // The width bounds shrink as the height bounds need more bits.
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Example: minHeight 0 and maxHeight 20000 give heightBits 20000, which lies in 8191
            // to 32766, so widths are limited to 65534. A maxWidth of 100000 then becomes 65534,
            // while an unbounded maxWidth stays unbounded.
            var widthLimit = 262142
            val clampedMinHeight = min(minHeight, 262142)
            val unbounded = Int.MAX_VALUE
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            // An unbounded max height is measured by its min height instead.
            val heightBits = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            if (heightBits >= 8191) {
                if (heightBits < 32767) {
                    widthLimit = 65534
                } else if (heightBits < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightBits >= 262143) {
                        ConstraintOps.invalidSize(heightBits)
                        Failures.unreachable()
                        return 0L
                    }
                    widthLimit = 8190
                }
            }
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else unbounded
            return ConstraintOps.create(min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        // The height bounds shrink as the width bounds need more bits.
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Works like the method above with the roles swapped. Example: maxWidth 40000 falls in
            // 32767 to 65534, so heights are limited to 32766 and a minHeight of 50000 becomes
            // 32766.
            var heightLimit = 262142
            val clampedMinWidth = min(minWidth, 262142)
            val unbounded = Int.MAX_VALUE
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthBits = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (widthBits >= 8191) {
                if (widthBits < 32767) {
                    heightLimit = 65534
                } else if (widthBits < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthBits >= 262143) {
                        ConstraintOps.invalidSize(widthBits)
                        Failures.unreachable()
                        return 0L
                    }
                    heightLimit = 8190
                }
            }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else unbounded
            return ConstraintOps.create(clampedMinWidth, clampedMaxWidth, min(heightLimit, minHeight), clampedMaxHeight)
        }

        // Frame size in bytes for a sample rate index and a frame size code; -1 when either is out of range.
        @JvmStatic
        fun frameSize(sampleRateIndex: Int, sizeCode: Int): Int {
            // Kotlin division truncates toward zero, so sizeCode -1 would give halfCode 0; the
            // sizeCode >= 0 test rejects it, which leaves codes 0 to 37 valid.
            val halfCode = sizeCode / 2
            if (sampleRateIndex >= 0 && sampleRateIndex < 3 && sizeCode >= 0 && halfCode < 19) {
                val sampleRate = SAMPLE_RATES[sampleRateIndex]
                if (sampleRate == 44100) {
                    val words = FRAME_WORDS_44100[halfCode]
                    // Example: sizeCode 5 gives halfCode 2 and 104 words; the odd code adds one
                    // word, so the result is (1 + 104) * 2 = 210.
                    return (sizeCode % 2 + words) * 2
                }
                val bitrate = BITRATES[halfCode]
                if (sampleRate == 32000) {
                    // Example: sizeCode 5 gives bitrate 48, so this rate yields 48 * 6 = 288.
                    return bitrate * 6
                }
                // The remaining rate, 48000, uses four times the bitrate: sizeCode 5 gives 192.
                return bitrate * 4
            }
            return -1
        }

        @JvmStatic
        suspend fun transactionContextOf(database: Database, inTransaction: Boolean): CoroutineContext {
            // The calling coroutine's transaction element, when present, carries the context of an
            // active transaction.
            val element = coroutineContext[TransactionElement.KEY] as TransactionElement?
            val transactionContext = element?.context
            if (database.inCompatibilityMode()) {
                if (transactionContext != null) {
                    // The enclosing transaction's context is added on top of the database scope,
                    // so nested calls stay inside that transaction.
                    return database.coroutineScope.context.plus(transactionContext)
                }
                if (inTransaction) {
                    // With no enclosing transaction, transactional work gets the database's own
                    // transaction context.
                    return database.transactionContext
                }
                return database.coroutineScope.context
            }
            // Outside compatibility mode inTransaction is not consulted; only an enclosing
            // transaction context is added to the scope context.
            return database.coroutineScope.context.plus(transactionContext ?: EmptyCoroutineContext)
        }

        /**
         * Builds a provider over owner's store with HandlesFactory and owner's default extras,
         * then requests the HandlesViewModel under one fixed key string.
         */
        @JvmStatic
        fun handlesViewModel(owner: ViewModelOwner): HandlesViewModel {
            val factory = HandlesFactory()
            val extras = Guards.defaultExtras(owner)
            val provider = ModelProvider(owner.viewModelStore(), factory, extras)
            val modelClass = ClassRefs.of(HandlesViewModel::class.java)
            return provider.impl.getViewModel(modelClass, "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
        }

        /**
         * Appends an InputElement holding adapter, state and manager after the given chain.
         */
        @JvmStatic
        fun attachInput(modifier: Modifier, adapter: InputAdapter, state: InputState, manager: InputManager): Modifier {
            return modifier.then(InputElement(adapter, state, manager))
        }

        /**
         * mode is fixed to UNNECESSARY. For positive x the method therefore passes
         * Guards.checkRounding the test of whether x is a power of two, then returns 31 minus the
         * leading zeros. For example, x = 8 has 28 leading zeros and gives 3. Non-positive x is
         * reported through Checks.illegalArgument.
         */
        @JvmStatic
        fun log2Ceiling(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            if (x > 0) {
                when (mode) {
                    // (x - 1) and x is zero only for powers of two: 8 and 7 give 0, while 6 and 5
                    // give 4.
                    RoundingMode.UNNECESSARY -> Guards.checkRounding((x > 0) and (((x - 1) and x) == 0))
                    RoundingMode.DOWN, RoundingMode.FLOOR -> {
                    }
                    RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val leadingZeros = Integer.numberOfLeadingZeros(x)
                        return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x) ushr 31)
                    }
                    else -> throw AssertionError()
                }
                return 31 - Integer.numberOfLeadingZeros(x)
            }
            Checks.illegalArgument(FormatOps.formatInt("x (", ") must be > 0", x))
            return 0
        }

        // Merges incoming entries into the existing ones by id and keeps at most 50 of them.
        @JvmStatic
        fun mergeEntries(existing: List<*>, incoming: List<*>, timestamp: Long): List<*> {
            // Existing entries keep their map order, and entries with new ids are appended after
            // them before the sort.
            val byId = LinkedHashMap<Any?, Any?>()
            for (entry in existing as List<MemoryEntry>) {
                byId.put(entry.id, entry)
            }
            for (entry in incoming as List<MemoryEntry>) {
                val content = entry.content
                val importance = entry.importance
                val id = entry.id
                val trimmed = TextOps.trim(content).toString()
                // Incoming entries with blank content are dropped and never replace an existing
                // entry.
                if (trimmed.length == 0) {
                    continue
                }
                val previous = byId.get(id) as MemoryEntry?
                val merged: MemoryEntry
                if (previous == null) {
                    // A new id keeps the incoming entry with trimmed content, importance clamped
                    // to 1 to 10 and timestamp stored; importance 0 becomes 1 and 15 becomes 10.
                    merged = MemoryEntry.copy(entry, null, trimmed, min(10, max(1, importance)), timestamp, null, 35)
                } else {
                    var category = entry.category
                    // A blank incoming category keeps the previous entry's category.
                    if (TextOps.isBlank(category)) {
                        category = previous.category
                    }
                    // An update starts from the previous entry and stores timestamp in a different
                    // field from the new-entry case.
                    merged = MemoryEntry.copy(previous, category, trimmed, min(10, max(1, importance)), 0L, timestamp, 17)
                }
                byId.put(id, merged)
            }
            val values: Iterable<Any?> = byId.values
            val selector = EntrySelector(9)
            // The merged entries are sorted by the ordering EntrySelector defines, and only the
            // first 50 are returned.
            return CollectionOps.take(CollectionOps.sortedWith(values, OrderComparator(selector, 0)), 50)
        }

        // Reads the first JSON array found in the text; entries without content are skipped.
        @JvmStatic
        fun parseEntries(text: String, timestamp: Long, idSeed: IdSeed): List<*> {
            // The span from the first opening bracket to the last closing bracket is parsed, so
            // surrounding text is ignored; without such a span the result is empty.
            val start = TextOps.indexOf(text, '[', 0, 6)
            val end = TextOps.lastIndexOf(text, ']', 0, 6)
            if (start >= 0 && end > start) {
                var parsed: Any?
                try {
                    parsed = JsonCasts.toArray(JsonParser.DEFAULT.parse(text.substring(start, end + 1)))
                } catch (e: Throwable) {
                    // Any exception while parsing or converting to an array ends in an empty list.
                    parsed = Failure(e)
                }
                val array = (if (parsed is Failure) null else parsed) as JsonArrayNode?
                if (array != null) {
                    val items = array.items
                    val result = ArrayList<Any?>(items.size)
                    val usedIds = HashSet<Any?>()
                    for (node in items as List<JsonNode>) {
                        // Array elements that are not objects are skipped.
                        val obj = node as? JsonObjectNode ?: continue
                        val rawContent = jsonString(obj, "content")
                        var content: String? = if (rawContent != null) TextOps.trim(rawContent).toString() else null
                        var category = ""
                        if (content == null) {
                            content = ""
                        }
                        if (content.length == 0) {
                            continue
                        }
                        val rawId = jsonString(obj, "id")
                        var id: String? = if (rawId != null) TextOps.trim(rawId).toString() else null
                        if (id == null) {
                            id = ""
                        }
                        // A missing or blank id is replaced by up to eight hex digits of the seed
                        // read as unsigned, so a seed of -1 gives ffffffff. New seeds are drawn
                        // until the id is not among those recorded earlier in this call.
                        if (id.length == 0) {
                            val seed = (idSeed.nextValue() as Number).toInt()
                            SemanticsOps.checkRadix(16)
                            id = TextOps.padStart(8, TextOps.takeLast(8, Layouts.formatRadix(16, seed.toLong() and 0xffffffffL)))
                            while (usedIds.contains(id)) {
                                val nextSeed = (idSeed.nextValue() as Number).toInt()
                                SemanticsOps.checkRadix(16)
                                id = TextOps.padStart(
                                    8, TextOps.takeLast(8, Layouts.formatRadix(16, nextSeed.toLong() and 0xffffffffL))
                                )
                            }
                        }
                        // Explicit ids are recorded too, so later generated ids avoid every id
                        // seen so far in this call.
                        usedIds.add(id)
                        val rawCategory = jsonString(obj, "category")
                        val trimmedCategory = if (rawCategory != null) TextOps.trim(rawCategory).toString() else null
                        if (trimmedCategory != null) {
                            category = trimmedCategory
                        }
                        if (category.length == 0) {
                            // A missing or blank category defaults to preference.
                            category = "preference"
                        }
                        val rawImportance = jsonString(obj, "importance")
                        val importance: Int? = if (rawImportance != null) {
                            NumberOps.parseIntOrNull(10, TextOps.trim(rawImportance).toString())
                        } else {
                            null
                        }
                        // A missing or unparsable importance becomes 5 and is then clamped to 1 to
                        // 10, so 12 becomes 10.
                        val clamped = min(10, max(1, importance ?: 5))
                        result.add(MemoryEntry(id, category, content, clamped, timestamp, 32))
                    }
                    return result
                }
            }
            return emptyList<Any?>()
        }
    }
}

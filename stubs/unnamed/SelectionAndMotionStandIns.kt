// Stand-ins for the Compose library code that LibraryScreenKt's copied helpers call, written for
// this program: the slot editor and an int heap of the runtime, small collection helpers, the text
// selection manager of the foundation library with the text layout it reads, scroll animation
// pieces, time spans, text units and spans' locale list. Plain holders with only the members the
// callers use; the stand-in runtime draws no selection handles and runs no frame-based animation.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import android.view.ViewParent
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

// ---- runtime ----

typealias MutableValueState = MutableStateHolder

/** One open group of a slot editor: where its slots start. */
class SlotGroupInfo(@JvmField var slotBase: Int)

/** The slot table writer: the slots, the open groups and the current slot. */
class SlotEditor {
    @JvmField var slots: Array<Any?> = arrayOfNulls(16)
    @JvmField var groups: Array<SlotGroupInfo> = arrayOf(SlotGroupInfo(0))
    @JvmField var groupCount: Int = 1
    @JvmField var currentSlot: Int = 0
}

/** The runtime's list of ints kept as a max-heap. */
class IntHeapList {
    private val items = ArrayList<Int>()
    val size: Int get() = items.size
    fun get(index: Int): Int = items[index]
    fun set(index: Int, value: Int) { items[index] = value }
    fun last(): Int = items[items.size - 1]
    fun removeAt(index: Int): Int = items.removeAt(index)
    fun add(value: Int) { items.add(value) }
}

class NoValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NoValue()
    }
}

object CompositeKeys {
    /** currentCompositeKeyHash */
    @JvmStatic
    fun hash(composer: ComposerImpl): Long = composer.compoundKeyHash
}

class BoxScopeInstance private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BoxScopeInstance()
    }

    /** BoxScope.align: the stand-in's box places children by its own alignment. */
    fun align(modifier: Modifier, alignment: Any?): Modifier = modifier
}

object ComposeSupport {
    @JvmField
    val topArrangement: Any = Arrangements.TOP
}

object ClassLookup {
    @JvmStatic
    fun kotlinClassOf(type: Class<*>): KClass<*> = type.kotlin
}

// ---- collections ----

object CollectionsUtil {
    /** collectionSizeOrDefault */
    @JvmStatic
    fun sizeOrDefault(items: Any?, default: Int): Int = (items as? Collection<*>)?.size ?: default
}

/** An iterator over a list (the enum entries list iterator). */
class EntryIterator(items: List<*>, private val kind: Byte) : Iterator<Any?> {
    private val inner = items.iterator()
    override fun hasNext(): Boolean = inner.hasNext()
    override fun next(): Any? = inner.next()
}

object EmptyListHolder {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

object ArrayLists {
    @JvmStatic
    fun asList(items: Array<*>): List<Any?> = items.asList()
}

object NullFilters {
    @JvmStatic
    fun listOfNotNull(items: Array<*>): List<Any?> = items.filterNotNull()
}

object ListUtil {
    @JvmStatic
    fun firstOrNull(items: List<*>): Any? = items.firstOrNull()

    @JvmStatic
    fun asListOrEmpty(items: Array<*>?): List<Any?> = items?.asList() ?: emptyList()
}

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

// ---- colours ----

object ColorConversions {
    /** Color.toArgb for a colour packed as ARGB in the high 32 bits. */
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    /** Color(argb) for a theme colour kept as 0xAARRGGBB in a long, as ColorKit.toShiftedLong. */
    @JvmStatic
    fun toColorLong(color: Long): Long = ColorKit.toShiftedLong(color)

    /** contentColorFor: black on light colours, white on dark ones (packed as the callers pack). */
    @JvmStatic
    fun contentColorFor(background: Long): Long {
        val argb = toArgb(background)
        val light = ((argb shr 16 and 0xff) * 299 + (argb shr 8 and 0xff) * 587 + (argb and 0xff) * 114) / 1000 > 150
        return (if (light) 0xff000000L else 0xffffffffL) shl 32
    }
}

// ---- text selection ----

class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

enum class HandleDirection { Ltr, Rtl }

interface OffsetProvider {
    fun provide(): Long
}

interface DragObserver {
    fun onStart(position: Long)
    fun onDrag(delta: Long)
    fun onStop()
}

fun interface PointerInputEventHandler {
    fun invoke(scope: Any?, continuation: Continuation<*>?): Any?
}

class SelectionTextValue(@JvmField val text: String, @JvmField val selection: Long)

class LineMetricsData(private val heights: FloatArray) {
    fun lineHeight(line: Int): Float = heights[line]
}

class ParagraphData(@JvmField val lineMetrics: LineMetricsData)

class ParagraphInfo(@JvmField val paragraph: ParagraphData, @JvmField val startLine: Int, @JvmField val endLine: Int)

class MultiParagraphData(@JvmField val infos: List<ParagraphInfo>, private val lineEnds: IntArray, @JvmField val maxLines: Int) {
    val lineCount: Int get() = lineEnds.size
    fun lineForOffset(offset: Int): Int = lineEnds.indexOfFirst { offset <= it }.let { if (it < 0) lineEnds.size - 1 else it }
    fun lineEnd(line: Int, visibleEnd: Boolean): Int = lineEnds[line]
    fun checkLine(line: Int) {
        require(line in 0 until lineCount) { "lineIndex($line) is out of bounds [0, $lineCount)" }
    }
}

class AnnotatedTextData(@JvmField val plainText: String)

class TextLayoutInput(@JvmField val text: AnnotatedTextData)

class TextLayoutData(@JvmField val input: TextLayoutInput, @JvmField val paragraphs: MultiParagraphData)

class TextLayoutHolder(@JvmField val value: TextLayoutData)

class LayoutCoordinatesData(@JvmField val bounds: BoundsRect)

class SelectionFieldState(private var layout: TextLayoutHolder?, private var coords: LayoutCoordinatesData?) {
    fun layoutResult(): TextLayoutHolder? = layout
    fun coordinates(): LayoutCoordinatesData? = coords
}

/** TextFieldSelectionManager: the field's value, its layout state and the handle positions. */
class SelectionManager(private var value: SelectionTextValue, @JvmField var fieldState: SelectionFieldState?) {
    fun textValue(): SelectionTextValue = value
    fun handlePosition(isStartHandle: Boolean): Long = 0L

    // what the magnifier's center reads (ServerTask's default case); no drag runs in the stand-in
    @JvmField val draggingHandle = MutableStateHolder(null)
    @JvmField var state: FieldState? = null
    @JvmField val offsetMapping = OffsetMapping()
    fun value(): SelectionTextValue = value
    fun dragPosition(): PackedOffset? = null
    fun visibleText(): StyledText? = null
}

object TextRanges {
    /** TextRange.reversed: start after end. */
    @JvmStatic
    fun isReversed(range: Long): Boolean = (range shr 32).toInt() > (range and 0xffffffffL).toInt()
}

object BoundsUtils {
    @JvmStatic
    fun visibleBounds(coordinates: LayoutCoordinatesData): BoundsRect = coordinates.bounds
}

class HandleOffsetProvider(private val manager: SelectionManager, private val isStartHandle: Boolean) : OffsetProvider {
    override fun provide(): Long = manager.handlePosition(isStartHandle)
}

class HandleDragObserver(private val manager: SelectionManager, private val isStartHandle: Boolean) : DragObserver {
    override fun onStart(position: Long) {}
    override fun onDrag(delta: Long) {}
    override fun onStop() {}
}

/** The handle's pointer input block; the stand-in delivers no pointer events, so it returns at once. */
class PointerHandlerFactory(private val provider: OffsetProvider, private val kind: Byte) : PointerInputEventHandler {
    override fun invoke(scope: Any?, continuation: Continuation<*>?): Any? = Unit
}

// ---- scroll animation ----

class FloatBox {
    @JvmField var value: Float = 0.0f
}

interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}

class AnimState(private var value: Float, @JvmField val velocity: Float) {
    fun currentValue(): Any = value
    fun update(newValue: Float) { value = newValue }
}

open class AnimSpec

class DecaySpec(@JvmField val friction: Float)

class AnimResult(@JvmField val remaining: Float, @JvmField val state: AnimState)

object AnimMath {
    @JvmStatic
    fun copyState(state: AnimState, value: Float, velocity: Float, mask: Int): AnimState = AnimState(value, velocity)

    @JvmStatic
    fun roundToPixels(value: Float): Int = Math.round(value)
}

// ---- views, persistent data, style, time, units ----

object ViewTrees {
    /** The parent, or the disjoint parent a view tree records when the view has none. */
    @JvmStatic
    fun parentOrDisjoint(view: View): ViewParent? = view.parent
}

class PersistentEntries(private val items: List<Any?>) {
    var count: Int = items.size
        private set
    fun refresh() { count = items.size }
}

class PersistentData(@JvmField val entries: PersistentEntries) {
    companion object {
        @JvmField
        val EMPTY = PersistentData(PersistentEntries(emptyList()))
    }
}

class MatchMode(@JvmField val value: Int)

class TextParagraphStyle(@JvmField val matchMode: Int)

class TextPlatformStyle(@JvmField val paragraphStyle: TextParagraphStyle?)

class TextStyleData(@JvmField val platformStyle: TextPlatformStyle?)

enum class TimeUnitKind { NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS }

/** Durations as plain nanosecond counts; the infinities are the Long bounds. */
object TimeSpan {
    const val INFINITE: Long = Long.MAX_VALUE
    const val NEG_INFINITE: Long = -Long.MAX_VALUE

    @JvmStatic
    fun plus(a: Long, b: Long): Long = if (a == INFINITE || a == NEG_INFINITE) a else a + b

    @JvmStatic
    fun negate(value: Long): Long = -value
}

object TimeSpans {
    @JvmStatic
    fun toTimeSpan(value: Long, unit: TimeUnitKind): Long = when (unit) {
        TimeUnitKind.NANOSECONDS -> value
        TimeUnitKind.MICROSECONDS -> value * 1000L
        TimeUnitKind.MILLISECONDS -> value * 1000000L
        TimeUnitKind.SECONDS -> value * 1000000000L
    }
}

class PlainMemoSupplier(private val supplier: () -> Any?) : () -> Any? {
    private val value by lazy { supplier() }
    override fun invoke(): Any? = value
}

class SerializableMemoSupplier(private val supplier: () -> Any?) : () -> Any?, Serializable {
    @Transient private var done = false
    @Transient private var value: Any? = null
    override fun invoke(): Any? {
        if (!done) { value = supplier(); done = true }
        return value
    }
}

class MeasureKey(@JvmField val name: String)

fun interface MeasureSource {
    fun measure(key: MeasureKey): Float
}

class ReadException(message: String?) : Exception(message)

fun interface WordDecoder {
    fun readWord(reader: DataReader): Long
}

class DataReader(@JvmField val decoder: WordDecoder)

class PackedLong(@JvmField val value: Long)

interface ScreenDensity {
    fun fontScale(): Float
    fun toPx(unit: Long): Float
    fun toSp(px: Float): Long
    fun roundToPx(dp: Float): Int
}

object TextUnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}

class LocaleItem(@JvmField val locale: Locale)

class LocaleSet(@JvmField val items: List<LocaleItem>) : AbstractList<LocaleItem>() {
    override val size: Int get() = items.size
    override fun get(index: Int): LocaleItem = items[index]
}

object UiUtils {
    /** The index of the paragraph that holds the line (binary search over the paragraph infos). */
    @JvmStatic
    fun paragraphIndexForLine(line: Int, infos: List<ParagraphInfo>): Int {
        val index = infos.binarySearch { if (it.endLine <= line) -1 else if (it.startLine > line) 1 else 0 }
        return if (index < 0) -(index + 1) else index
    }

    /** animateDecay without frames: the whole decay distance in one step. */
    @JvmStatic
    suspend fun animateDecay(state: AnimState, decay: DecaySpec, animating: Boolean, step: (Any?) -> Any?) {
        val start = (state.currentValue() as Number).toFloat()
        val target = start / decay.friction.coerceAtLeast(1.0f)
        state.update(target)
        step(state)
    }

    /** animateTo without frames: jumps to the target in one step. */
    @JvmStatic
    suspend fun animateTo(state: AnimState, target: Float, spec: AnimSpec, animating: Boolean, step: (Any?) -> Any?) {
        state.update(target)
        step(state)
    }
}

/** Runs a node action on the current node, ignoring the value (Updater.init). */
class NodeActionBlock(private val action: (Any?, Any?) -> Any?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(node: Any?, value: Any?): Any? = action(node, Unit)
}

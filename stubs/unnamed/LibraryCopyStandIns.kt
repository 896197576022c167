// Stand-ins for library code that the first commit's copies in Helpers.kt call: Room's DBUtil
// (transaction context and connection blocks), kotlinx.coroutines (stateIn, combine, Flow),
// kotlinx.serialization's JSON tree, Kotlin's string and collection helpers, and small Compose and
// lifecycle pieces. Where a real class exists, the name is an alias of it; the rest is small and
// plain.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.os.Bundle
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

// ---- Room ----

typealias Database = RoomDatabase

fun RoomDatabase.isOpen(): Boolean = isOpenInternal

// Room keeps these two internal; the copies read them through their compiled getters.
val RoomDatabase.transactionContext: CoroutineContext
    get() = RoomDatabase::class.java.getMethod("getTransactionContext\$room_runtime").invoke(this) as CoroutineContext

val RoomDatabase.coroutineScope: CoroutineScope
    get() = RoomDatabase::class.java.getMethod("getCoroutineScope").invoke(this) as CoroutineScope

/** A scope's context, under the name the copies read it by. */
val CoroutineScope.context: CoroutineContext
    get() = coroutineContext

/** Room's TransactionElement: the context element of a running suspending transaction. */
class TransactionElement(@JvmField val context: CoroutineContext?) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = KEY

    companion object {
        @JvmField
        val KEY: CoroutineContext.Key<TransactionElement> = object : CoroutineContext.Key<TransactionElement> {}
    }
}

/** The transaction body of the compatibility path: runs block, a suspend () -> R. */
class TransactionBlock(kind: Int, completion: Any?, val block: (Any?) -> Any?, val database: RoomDatabase) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (block as suspend () -> Any?).invoke()
}

/** Runs block in an immediate transaction on the connection it is given. */
class ConnectionTransactionBlock(kind: Int, completion: Any?, val block: (Any?) -> Any?, val database: RoomDatabase) :
    suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? =
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { (block as suspend () -> Any?).invoke() }
}

/** Runs block in a transaction through Room's own DBUtil. */
class TransactionPerformBlock(completion: Any?, val block: (Any?) -> Any?, val database: RoomDatabase) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        performInTransactionSuspending(database, block as suspend () -> Any?)
}

/** Runs a connection block through Room's DBUtil with the caller's flags. */
class PerformBlock(
    completion: Any?,
    val block: (Any?) -> Any?,
    val database: RoomDatabase,
    val isReadOnly: Boolean,
    val inTransaction: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        performSuspending(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)
}

/** The same, from inside useConnection, where Room hands the pooled connection on. */
class ConnectionBlock(
    completion: Any?,
    val block: (Any?) -> Any?,
    val database: RoomDatabase,
    val inTransaction: Boolean,
    val isReadOnly: Boolean
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? =
        performSuspending(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)
}

object LayoutOps {
    /** Room's compatibility path: the block inside withTransaction. */
    @JvmStatic
    suspend fun runTransaction(block: suspend () -> Any?, database: RoomDatabase): Any? =
        database.withTransaction { block() }

    /** clip(shape): Views draw no clip here. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Any?): Modifier = ModifierUtils.ignored(modifier, shape)

    /** LazyLayout of the copied LazyColumn; the stand-in's lists go through LazyLists instead. */
    @JvmStatic
    fun lazyLayout(
        itemProvider: Any?,
        modifier: Modifier,
        prefetchState: Any?,
        measurePolicy: Any?,
        composer: ComposerImpl,
        changed: Int
    ) {
    }
}

// ---- kotlinx.coroutines ----

typealias SourceFlow = Flow<Any?>
typealias FlowSink = FlowCollector<Any?>
typealias StartPolicy = SharingStarted

/** A channel-backed flow whose operators can be dropped to reach its source. */
abstract class ChannelSourceFlow(@JvmField val context: CoroutineContext) : Flow<Any?> {
    abstract fun dropOperators(): Flow<Any?>?
}

object EagerStart {
    @JvmField
    val INSTANCE: SharingStarted = SharingStarted.Eagerly
}

/** The read-only view that stateIn returns. */
class ReadOnlyState(private val state: MutableStateFlow<Any?>) : StateFlow<Any?> by state

/** stateIn's sharing coroutine: collects upstream into state as the start policy commands. */
class SharingBlock(
    val started: SharingStarted,
    val upstream: Flow<Any?>,
    val state: MutableStateFlow<Any?>,
    val initialValue: Any?,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started === SharingStarted.Eagerly) {
            upstream.collect(state)
        } else if (started === SharingStarted.Lazily) {
            state.subscriptionCount.first { it > 0 }
            upstream.collect(state)
        } else {
            started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> upstream.collect(state)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                }
            }
        }
    }
}

/** The scope coroutine of flowScope: the caller's continuation and context. */
class FlowScopeCoroutine(@JvmField val continuation: Continuation<Unit>, context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context
}

/** combine's body: each new set of latest values goes to transform with collector as receiver. */
class CombineBlock(
    completion: Any?,
    val collector: FlowCollector<Any?>,
    val arrayFactory: () -> Any?,
    val transform: (Any?, Any?, Any?) -> Any?,
    val flows: Array<Flow<Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = transform as suspend (FlowCollector<Any?>, Array<Any?>) -> Unit
        combineTransform<Any?, Any?>(flows.asList()) { values -> body(this, values) }.collect(collector)
    }
}

object Undispatched {
    /** Starts block on the caller's thread; returns its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun startOrReturn(
        coroutine: FlowScopeCoroutine,
        receiver: Boolean,
        scope: CoroutineScope,
        block: suspend (CoroutineScope) -> Unit
    ): Any? = block.startCoroutineUninterceptedOrReturn(scope, coroutine.continuation)
}

// ---- kotlinx.serialization JSON tree ----

typealias JsonNode = JsonElement
typealias JsonObjectNode = JsonObject
typealias JsonPrimitiveNode = JsonPrimitive
typealias JsonArrayNode = JsonArray

fun JsonPrimitive.content(): String = content

val JsonArray.items: List<JsonElement> get() = this

fun Json.parse(text: String): JsonElement = parseToJsonElement(text)

object JsonParser {
    @JvmField
    val DEFAULT: Json = Json.Default
}

object JsonCasts {
    @JvmStatic
    fun toArray(element: JsonElement): JsonArray = element.jsonArray
}

// ---- Kotlin strings and collections ----

object TextOps {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** indexOf(char) with the compiled default mask. */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.indexOf(char, startIndex)

    @JvmStatic
    fun lastIndexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.lastIndexOf(char)

    /** padStart(length, '0'). */
    @JvmStatic
    fun padStart(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun takeLast(count: Int, text: String): String = text.takeLast(count)
}

object Layouts {
    @JvmStatic
    fun formatRadix(radix: Int, value: Long): String = value.toString(radix)
}

object NumberOps {
    @JvmStatic
    fun parseIntOrNull(radix: Int, text: String): Int? = text.toIntOrNull(radix)
}

object CollectionOps {
    @JvmStatic
    fun sortedWith(items: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)

    @JvmStatic
    fun take(items: Iterable<Any?>, count: Int): List<Any?> = items.take(count)

    @JvmStatic
    fun chunked(items: Iterable<Any?>, size: Int): List<List<Any?>> = items.chunked(size)
}

// ---- Compose ----

typealias MutableValue = MutableStateHolder
typealias Shape2 = Shape

/** A brush of one colour. */
class SolidBrush(@JvmField val color: Long)

/** border(width, brush, shape): Views draw no border here. */
class BorderElement(@JvmField val width: Float, @JvmField val brush: Any?, @JvmField val shape: Any?) : Modifier

/** An element that changes nothing. */
class NoopModifier : Modifier

/** A modifier node factory, kept as an element. */
fun interface ModifierSource {
    fun create(): Any?
}

class SourceElement(@JvmField val source: ModifierSource) : Modifier

/** A StateObject record holder, used as a shared marker. */
class StateObject

/** A key and value pair kept by a persistent map. */
class EntryValue
class EntryPair(@JvmField val key: Any?, @JvmField val value: EntryValue)

/** kotlinx.coroutines' Symbol: a named marker object. */
class NamedSymbol(@JvmField val symbol: String, mask: Int) {
    override fun toString(): String = "<$symbol>"
}

object ViewInterop {
    /**
     * AndroidView: makes the View once through factory and runs update on it. The stand-in's
     * layout tree has no node for a foreign View, so the View is kept but not attached.
     */
    @JvmStatic
    fun androidView(
        factory: (Any?) -> Any?,
        modifier: Modifier,
        update: (Any?) -> Any?,
        composer: ComposerImpl,
        changed: Int
    ) {
        var view = composer.rememberedValue()
        if (view === ComposerSentinels.EMPTY) {
            view = factory(composer.consume(AndroidLocals.LOCAL_CONTEXT)) as View
            composer.updateRememberedValue(view)
        }
        update(view)
    }

    @JvmStatic
    fun bundleOf(): Bundle = Bundle()
}

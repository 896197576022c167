// Stand-ins, written for this program, for more library classes that R8 named as below in this
// build. Only library lambdas copied into BackgroundTask use them (the two-argument form's pointer
// kind, and kinds 2, 9, 16 and 20 of the suspend form), which the program never reaches; each has
// only the members those copies call.
@file:Suppress("ClassName", "FunctionName")
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Compose UI: the suspending pointer-input node (its handler and the handler's run). */
class ProgressRange(a: Any?, b: Any?, c: Any?, @JvmField val handler: Any?) {
    suspend fun invoke() = Unit

    fun onCancel() = Unit
}

/** Compose UI: the pointer-event scope of kind 2. */
class od

/** Compose foundation: the gesture state kind 2 passes on. */
class yc

/** Compose foundation: the gesture callback kind 2 passes on. */
class s22

/** kotlinx-coroutines: MutableStateFlow (its value setter). */
class zn4 {
    @JvmField
    var value: Any? = null

    fun i(newValue: Any?) {
        value = newValue
    }
}

/** Kotlin: the ContinuationInterceptor key. */
object b51 {
    @JvmField
    val r_2: CoroutineContext.Key<*> = ContinuationInterceptor
}

/** kotlinx-coroutines: CoroutineDispatcher. */
typealias df0 = CoroutineDispatcher

/** Kotlin: AbstractCoroutineContextElement. */
typealias n2 = AbstractCoroutineContextElement

/** Room: the transaction block. */
typealias gh0 = Function2<Any?, Any?, Any?>

/** Room: the transaction element that holds the dispatcher it runs on. */
class y15(@JvmField val dispatcher: Any?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<y15>
}

/** kotlinx-coroutines: the thread-local context element (ThreadLocal.asContextElement). */
class wy4(@JvmField val context: CoroutineContext, @JvmField val threadLocal: Any?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<wy4>
}

/** kotlinx-coroutines: CoroutineScope.coroutineContext. */
fun CoroutineScope.s(): CoroutineContext = coroutineContext

/** Kotlin: CoroutineContext.get. */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.E(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    get(key as CoroutineContext.Key<CoroutineContext.Element>)

/** Kotlin: CoroutineContext.plus. */
fun CoroutineContext.A(other: CoroutineContext): CoroutineContext = plus(other)

/** Compose runtime: the Recomposer of kind 20 (its effect and frame contexts). */
class fr3 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext

    @JvmField
    val x: CoroutineContext = EmptyCoroutineContext
}

/** Lifecycle: LifecycleOwner (its lifecycle, and removeObserver on it). */
class q62 {
    private val lifecycle = Registry()

    fun g(): Registry = lifecycle

    class Registry {
        fun f(observer: he5) = Unit
    }
}

/** Lifecycle: the observer kind 20 removes. */
class he5

/** Compose runtime: the pausable frame clock kind 20 hands the scope to. */
class uo2 {
    @JvmField
    var r: Any? = null
}

/** Compose runtime: the recompose loop block of kind 20. */
class er3(@JvmField val tracker: fr3, completion: Continuation<*>?)

/** Compose UI: the context kind 20 looks its element up in. */
@JvmField
val r: CoroutineContext = EmptyCoroutineContext

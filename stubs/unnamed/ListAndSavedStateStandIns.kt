// Stand-ins for the library code that Helpers.kt's copies of Compose's LazyColumn and
// HorizontalDivider and of lifecycle's SavedStateHandle support call. The stand-in runtime draws
// lists through LazyLists, so the list pieces here only carry their inputs; the saved-state pieces
// keep handles per view model on the real lifecycle ViewModelStore.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// ---- Compose UI pieces ----

object UiSupport {
    @JvmField
    val TOP_ARRANGEMENT: VerticalArrangement = VerticalArrangement()

    @JvmField
    val END_ARRANGEMENT: HorizontalArrangement = HorizontalArrangement()

    /** Canvas: a line drawer paints its colour over the area; other drawings are not shown. */
    @JvmStatic
    fun canvas(modifier: Modifier, draw: (Any?) -> Any?, composer: ComposerImpl, changed: Int) {
        val color = (draw as? LineDrawer)?.color
        Components.Spacer(composer, if (color != null) ModifierUtils.background(modifier, color) else modifier)
    }

    @JvmStatic
    fun mutableFlowOf(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> =
        kotlinx.coroutines.flow.MutableStateFlow(value)
}

object Progress {
    /** LinearProgressIndicator: a track whose filled share the stand-in shows as its colour. */
    @JvmStatic
    fun linearProgress(
        progress: () -> Any?,
        modifier: Modifier,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        drawStopIndicator: Any?,
        composer: ComposerImpl,
        changed: Int
    ) {
        Components.Spacer(composer, ModifierUtils.background(modifier, trackColor))
    }
}

object LineDefaults {
    @JvmField
    val THICKNESS: Float = 1.0f
}

/** Draws the divider line. */
class LineDrawer(@JvmField val color: Long, @JvmField val thickness: Float) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}


// ---- Lazy list pieces ----

open class ListState {
    @JvmField
    var firstVisibleItemIndex: Int = 0
    @JvmField
    val boundsInfo: Any? = null
    @JvmField
    val remeasureModifier: Modifier = EmptyModifierChain.INSTANCE
    @JvmField
    val layoutModifier: Modifier = EmptyModifierChain.INSTANCE
    @JvmField
    val placementModifier: Any? = null
    @JvmField
    val interactionSource: InteractionSource = InteractionSource()
    @JvmField
    val prefetchState: Any? = null
}

open class PaddingSpec
open class FlingSpec
open class OverscrollSpec
open class CrossAlignment
open class GraphicsContext
open class PrefetchScheduler
interface ItemProviderRef
interface LazyMeasurePolicy

object PrefetchDefaults {
    @JvmField
    val SCHEDULER: PrefetchScheduler = PrefetchScheduler()
}

object UiLocals {
    @JvmField
    val LOCAL_GRAPHICS: CompositionLocal = CompositionLocal { GraphicsContext() }

    @JvmField
    val LOCAL_INSPECTION: CompositionLocal = CompositionLocal { false }
}

object EqualityPolicies {
    @JvmField
    val STRUCTURAL: Any = Any()
}

/** The latest content lambda of a list, read through its holder. */
class ContentProvider(val latest: MutableStateHolder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = latest.getValue()
}

/** derivedStateOf(policy, calculation). */
class DerivedValue(val calculation: () -> Any?, val policy: Any?) : ReadableState {
    override fun getValue(): Any? = calculation()
}

class ItemProviderFactory(val intervals: DerivedValue, val state: ListState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intervals.getValue()
}

/** A property reference to a derived state's value. */
class StatePropertyRef(
    val receiver: ReadableState,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val mask: Int
) : ItemProviderRef, () -> Any? {
    override fun invoke(): Any? = receiver.getValue()
}

class SemanticsState(val state: ListState)

class ReverseAdapter(val state: ListState)

class LazyPolicyImpl(
    val state: ListState,
    val fling: FlingSpec,
    val itemProvider: ItemProviderRef,
    val padding: PaddingSpec,
    val verticalArrangement: VerticalArrangement,
    val horizontalArrangement: HorizontalArrangement,
    val scope: kotlinx.coroutines.CoroutineScope,
    val graphics: GraphicsContext,
    val prefetcher: PrefetchScheduler?
) : LazyMeasurePolicy

object BoundsOps {
    /** beyondBoundsLayout: nothing to lay out beyond the bounds of a View list. */
    @JvmStatic
    fun beyondBounds(adapter: ReverseAdapter, info: Any?, reverse: Boolean, orientation: Orientation): Modifier =
        EmptyModifierChain.INSTANCE
}

object SemanticsOps {
    /** checkRadix: a radix Kotlin's number formatting accepts. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range 2..36")
        }
        return radix
    }

    /** lazyLayoutSemantics: Views expose their own accessibility, so the chain stays as it is. */
    @JvmStatic
    fun lazySemantics(
        modifier: Modifier,
        itemProvider: ItemProviderRef,
        state: SemanticsState,
        orientation: Orientation,
        enabled: Boolean,
        reverse: Boolean
    ): Modifier = modifier
}


// ---- Text input pieces ----

open class InputAdapter
open class InputState
open class InputManager

class InputElement(val adapter: InputAdapter, val state: InputState, val manager: InputManager) : Modifier

// ---- Saved-state handles ----

typealias ExtrasMap = CreationExtras
typealias ViewModelBase = ViewModel

/** The keys under which CreationExtras carry the registry owner, the store owner and the arguments. */
class RegistryOwnerKey(kind: Int) : CreationExtras.Key<SavedStateOwner>
class UiNodeKeys(kind: Int) : CreationExtras.Key<ViewModelOwner>
class ArgsKey(kind: Int) : CreationExtras.Key<Bundle>

/** A savedstate registry: named providers and the state restored for them. */
class StateRegistry {
    private val providers = LinkedHashMap<String, Any>()
    @JvmField
    var restored: Bundle? = null

    fun getProvider(key: String): Any? = providers[key]

    fun registerProvider(key: String, provider: Any) {
        if (providers.containsKey(key)) {
            throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
        }
        providers[key] = provider
    }

    fun consumeRestoredStateForKey(key: String): Bundle? {
        val state = restored?.getBundle(key)
        restored?.remove(key)
        return state
    }
}

/** Lifecycle states, in order. */
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** The lifecycle of a saved-state owner: its state and the observers told of each move. */
class OwnerLifecycle {
    @JvmField
    var currentState: LifecycleState = LifecycleState.INITIALIZED
    private val observers = ArrayList<ProviderObserver>()

    fun addObserver(observer: ProviderObserver) {
        observers.add(observer)
    }

    fun moveTo(state: LifecycleState) {
        currentState = state
        for (observer in observers.toList()) {
            observer.onStateChanged(this, state)
        }
    }

    fun removeObserver(observer: ProviderObserver) {
        observers.remove(observer)
    }
}

interface SavedStateOwner {
    fun savedStateRegistry(): StateRegistry

    fun lifecycle(): OwnerLifecycle
}

interface ViewModelOwner {
    fun viewModelStore(): ViewModelStore
}

/** The handles provider: the restored state of all handles, read once. */
class HandlesProvider(val registry: StateRegistry, val owner: ViewModelOwner) {
    @JvmField
    var restoredState: Bundle? = null
    private var restored = false

    fun performRestore() {
        if (!restored) {
            val state = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            restoredState = Bundle().apply {
                if (restoredState != null) putAll(restoredState)
                if (state != null) putAll(state)
            }
            restored = true
        }
    }
}

/** Restores the handles once the owner is created. */
class ProviderObserver(val provider: HandlesProvider, val kind: Int) {
    fun onStateChanged(source: OwnerLifecycle, state: LifecycleState) {
        if (state == LifecycleState.CREATED) {
            source.removeObserver(this)
            provider.performRestore()
        }
    }
}

/** A SavedStateHandle: the values of one view model. */
class StateHandle @JvmOverloads constructor(initial: Map<String, Any?> = emptyMap()) {
    @JvmField
    val values: MutableMap<String, Any?> = LinkedHashMap(initial)
}

class MapBuilder(size: Int) {
    private val map = LinkedHashMap<String, Any?>(size)

    fun put(key: String, value: Any?) {
        map[key] = value
    }

    fun build(): Map<String, Any?> = map
}

/** The view model that keeps the handles of a store owner by view-model key. */
class HandlesViewModel : ViewModel() {
    @JvmField
    val handles: MutableMap<String, Any?> = LinkedHashMap()
}

class HandlesFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = HandlesViewModel() as T
}

/** ViewModelProvider over a store, a factory and extras. */
class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    @JvmField
    val impl: ModelProvider = this
    private val provider = ViewModelProvider.create(store, factory, extras)

    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel = provider.get(key, modelClass)

    companion object {
        @JvmField
        val VIEW_MODEL_KEY: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY
    }
}

object ClassRefs {
    @JvmStatic
    fun <T : Any> of(type: Class<T>): KClass<T> = type.kotlin

    /** The same lookup under the name the library overview uses. */
    @JvmStatic
    fun <T : Any> kotlinClass(type: Class<T>): KClass<T> = type.kotlin
}

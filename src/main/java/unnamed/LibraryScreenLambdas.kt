@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 5: loads the library screen's view model once; 8: loads the search screen's home data. */
class LaunchBlock(@JvmField val target: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LaunchBlock(target, completion, kind) as Continuation<Unit>

    override suspend fun body(): Any? {
        when (kind.toInt()) {
            5 -> (target as LibraryViewModel).let { if (!it.initialized) it.initialize() }
            else -> (target as SearchViewModel).initialize()
        }
        return Unit
    }
}

/** Runs the pending search, then tells the caller it was handled. */
class SearchRequestEffect(
    @JvmField val request: PendingSearch?, @JvmField val vm: SearchViewModel, @JvmField val onHandled: (() -> Any?)?,
    completion: Continuation<*>?, @JvmField val kind: Byte,
) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SearchRequestEffect(request, vm, onHandled, completion, kind) as Continuation<Unit>

    override suspend fun body(): Any? {
        if (request != null) {
            vm.search(request.query)
            onHandled?.invoke()
        }
        return Unit
    }
}

/** Clears the search screen's message after it has shown for a while. */
class MessageTimeout(@JvmField val vm: SearchViewModel, completion: Continuation<*>?, @JvmField val kind: Byte) : KindBodyCoroutine(completion) {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MessageTimeout(vm, completion, kind) as Continuation<Unit>

    override suspend fun body(): Any? {
        delay(2500L)
        vm.clearMessage()
        return Unit
    }
}

/** Passes one value to the wrapped callback (5 open item, 6 item menu). */
class CallbackAdapter(@JvmField val callback: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (callback as (Any?) -> Any?).invoke(value)
}

/** 7 song source chip, 8 protocol chip, 9 sort chip. */
class SelectOption(@JvmField val vm: LibraryViewModel, @JvmField val option: Any?, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            7 -> vm.selectSource(option as SongSource)
            8 -> vm.selectProtocol(option as SourceType)
            else -> vm.selectSort(option as SortOrder)
        }
        return Unit
    }
}

class PlayAllAction(@JvmField val tab: LibraryTab, @JvmField val vm: LibraryViewModel, @JvmField val list: List<*>, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        vm.playAll(list)
        return Unit
    }
}

class ShuffleAction(@JvmField val vm: LibraryViewModel, @JvmField val list: List<*>, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        vm.playShuffled(list)
        return Unit
    }
}

/**
 * Bound method references. Library: 12 setSongQuery, 13/14 setInfoQuery. Search: 17 sort the
 * detail page, 18 toggle a selected song, 19 toggle a selected result, 20 select a tab, 21 open a
 * recent query, 22 open an album, 23 select a server. With the server view model: edit a field.
 */
class MethodRef(@JvmField val receiver: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) : this(receiver, kind)
    constructor(receiver: ServerViewModel) : this(receiver, 0.toByte())

    override fun invoke(value: Any?): Any? {
        val search = receiver as? SearchViewModel
        when (kind.toInt()) {
            0 -> (receiver as ServerViewModel).edit(value)
            12 -> (receiver as LibraryViewModel).setSongQuery(value as String)
            13, 14 -> (receiver as LibraryViewModel).setInfoQuery(value as String)
            17 -> search!!.sortDetail(value as SortOrder)
            18, 19 -> search!!.toggleSelected((value as SongEntity2).id)
            20 -> search!!.selectTab((value as Number).toInt())
            21 -> search!!.viewModelScopeLaunch { search.search(value as String) }
            22 -> search!!.openAlbum(value as TrackIdentity)
            else -> search!!.selectServer(value as ServerInfo?)
        }
        return Unit
    }
}

/**
 * Search view model actions without arguments. 18 status click clears the status, 19 load more
 * reloads the home data, 20 removes the active server, 21 opens the grid tab, 22 opens the server
 * tab, 23 opens the recent tab, 24 clears the selection. With the server view model: save, giving
 * whether the entry was kept (the dialog stays open otherwise).
 */
class BoundAction(@JvmField val receiver: Any?, @JvmField val kind: Byte) : () -> Any? {
    constructor(receiver: ServerViewModel) : this(receiver, 0.toByte())

    override fun invoke(): Any? {
        val vm = receiver as? SearchViewModel
        when (kind.toInt()) {
            0 -> return (receiver as ServerViewModel).save()
            18 -> vm!!.statusInfo.value = null
            19 -> vm!!.homeState.value = null
            20 -> vm!!.removeActiveServer()
            21 -> vm!!.selectTab(2)
            22 -> vm!!.selectTab(0)
            23 -> vm!!.selectTab(3)
            else -> vm!!.selectedIds.value = emptySet()
        }
        return Unit
    }
}

/** 23/26 open a dialog; 24, 25, 27 close it. */
class StateToggle(@JvmField val state: MutableStateHolder, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        state.setValue(kind.toInt() == 23 || kind.toInt() == 26)
        return Unit
    }
}

/** Back from the search screen: an open detail page closes first, then the screen itself if asked. */
class BackAction(@JvmField val kind: Byte, @JvmField val onBack: () -> Any?, @JvmField val vm: SearchViewModel, @JvmField val closeOnBack: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        if (vm.openedItem.value != null) {
            vm.closeDetail()
            if (closeOnBack) onBack()
        } else {
            onBack()
        }
        return Unit
    }
}

/** 0 plays the detail page's songs, 1 shuffles them. */
class DetailAction(@JvmField val vm: SearchViewModel, @JvmField val detail: DetailItem, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() == 0) vm.play(vm.detailItems.value, 0) else vm.playShuffled(vm.detailItems.value)
        return Unit
    }
}

/** Plays the detail page from the tapped song. */
class DetailCallback(@JvmField val vm: SearchViewModel, @JvmField val detail: DetailItem, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        vm.play(vm.detailItems.value, vm.detailItems.value.indexOf(value))
        return Unit
    }
}

/** (list, index) plays a list from an index (0: detail, 1: the dialog's songs). */
class SearchBlock(@JvmField val vm: SearchViewModel, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(list: Any?, index: Any?): Any? {
        vm.play(list as List<*>, (index as Number).toInt())
        return Unit
    }
}

/** 0 keeps the typed text and searches it; 1 searches the query state's text again. */
class QueryAction(@JvmField val vm: SearchViewModel, @JvmField val state: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 0) (state as MutableStateHolder).setValue(value)
        vm.viewModelScopeLaunch { vm.search(value as String) }
        return Unit
    }
}

/** (list, index) from the query results: plays the found songs from the index. */
class RefreshAction(@JvmField val vm: SearchViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(list: Any?, index: Any?): Any? {
        vm.play(list as List<*>, (index as Number).toInt())
        return Unit
    }
}

/** Plays a song of the home panel's recently added list. */
class HomeCallback(@JvmField val vm: SearchViewModel, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val list = vm.homeState.value?.recentlyAdded ?: return Unit
        vm.play(list, list.indexOf(value))
        return Unit
    }
}

/** (title, count, progress) steps of the bulk-action dialog: 0 starts it, 1 runs it. */
class DialogStep(@JvmField val vm: SearchViewModel, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(title: Any?, count: Any?, progress: Any?): Any? {
        if (kind.toInt() == 0) vm.startAction(title as String) else vm.viewModelScopeLaunch { vm.runAction() }
        return Unit
    }
}

/** 0 confirms (runs the action), 1 cancels; both close the dialog. */
class DialogDismiss(@JvmField val vm: SearchViewModel, @JvmField val state: MutableStateHolder, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() == 0) vm.viewModelScopeLaunch { vm.runAction() } else vm.cancelAction()
        state.setValue(false)
        return Unit
    }
}

fun androidx.lifecycle.ViewModel.viewModelScopeLaunch(block: suspend () -> Unit) {
    viewModelScope.launch { block() }
}

class LibraryScreenRestart(
    @JvmField val tab: LibraryTab, @JvmField val onBack: () -> Any?, @JvmField val onOpenItem: (Any?) -> Any?,
    @JvmField val onItemMenu: (Any?) -> Any?, @JvmField val source: SongSource?, @JvmField val viewModel: LibraryViewModel, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        LibraryCategoryScreen(tab, onBack, onOpenItem, onItemMenu, source, viewModel, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class SearchHeaderRestart(
    @JvmField val onBack: () -> Any?, @JvmField val request: PendingSearch?, @JvmField val onRequestHandled: (() -> Any?)?,
    @JvmField val closeOnBack: Boolean, @JvmField val searchVm: SearchViewModel?, @JvmField val serverVm: ServerViewModel?, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SearchHeader(onBack, request, onRequestHandled, closeOnBack, searchVm, serverVm, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class HandleRestart(
    @JvmField val isStartHandle: Boolean, @JvmField val direction: HandleDirection, @JvmField val manager: SelectionManager, @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        TextSelectionHandle(isStartHandle, direction, manager, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

/** One animation frame: scrolls the target by the frame's change and adds what it consumed. */
class ScrollStepConsumer(
    @JvmField val distance: Float, @JvmField val consumed: FloatBox, @JvmField val target: ScrollTarget,
    @JvmField val onScrolled: (Any?) -> Any?, @JvmField val kind: Byte,
) : (Any?) -> Any? {
    private var last = 0.0f

    override fun invoke(state: Any?): Any? {
        val value = ((state as AnimState).currentValue() as Number).toFloat()
        val delta = value - last
        last = value
        animateSafely(kotlinx.coroutines.Job(), target, { consumed.value += it as Float; onScrolled(it) }, delta)
        return Unit
    }
}

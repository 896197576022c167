@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A shared coroutine class whose [kind] picks the body (not the assistant's ChatClient). Written
 * so far: 5 and 6, the backup page's create and restore; 29, the folder screen's library scan. Other kinds are added with their callers.
 */
class ChatClient(
    @JvmField val receiver: Any?,
    @JvmField val arg: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : KindBodyCoroutine(completion) {
    constructor(receiver: Any?, completion: Continuation<*>?, kind: Byte) : this(receiver, null, completion, kind)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ChatClient(receiver, arg, completion, kind)

    override suspend fun body(): Any? = when (kind.toInt()) {
        5 -> createBackup(receiver as FileImporter)
        6 -> restoreBackup(receiver as FileImporter, arg as java.io.File)
        29 -> scanFolders(receiver as MediaScanViewModel)
        else -> throw IllegalStateException("ChatClient kind $kind is not written yet")
    }
}

/** A coroutine class whose kind picks the suspending [body] it runs, once; a resume hands on its result. */
abstract class KindBodyCoroutine(completion: Continuation<*>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var started = false

    abstract suspend fun body(): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as KindBodyCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) return result.getOrThrow()
        result.getOrThrow()
        started = true
        return suspend { body() }.startCoroutineUninterceptedOrReturn(this)
    }
}

/**
 * Scans the library with the folder screen's settings, showing scanning meanwhile; the folder
 * state is read back from the settings and scanning ends afterwards, also when the scan fails.
 */
internal suspend fun scanFolders(vm: MediaScanViewModel) {
    vm.stateFlow.value = FolderUiState.copy(vm.stateFlow.value as FolderUiState, false, false, null, true, null, false, 0x37)
    try {
        vm.store.scanLibrary()
    } finally {
        vm.refreshState()
        vm.stateFlow.value = FolderUiState.copy(vm.stateFlow.value as FolderUiState, false, false, null, false, null, false, 0x37)
    }
}

/** Writes a backup of the sections picked on the backup page below its folder. */
internal suspend fun createBackup(vm: FileImporter) = runBackupJob(vm) { report ->
    vm.lastBackup.value = vm.backups.createBackup(vm.backupDir, (vm.activeCount.value as Number).toInt(), report)
}

/** Restores the picked sections from [file], a backup zip or a bare backup.json. */
internal suspend fun restoreBackup(vm: FileImporter, file: java.io.File) = runBackupJob(vm) { report ->
    vm.backups.restoreBackup(file, (vm.activeCount.value as Number).toInt(), report)
}

/**
 * Runs a backup job off the main thread, its reports going to the page's progress; a failure (a
 * zip without backup.json, a file that is no backup) ends it with its message in the page's error.
 */
private suspend fun runBackupJob(vm: FileImporter, job: suspend ((BackupProgress) -> Unit) -> Unit) {
    vm.error.value = null
    try {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { job { vm.progress.value = it } }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        vm.error.value = e.message ?: e.toString()
    }
}

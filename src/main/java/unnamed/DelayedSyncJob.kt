/*
 * Runs one sync step as a coroutine action: a positive delay goes to the repository's delay along
 * with the current device id state, and only a zero delay can start a SyncTask.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedSyncJob(
    private val delayMillis: Float,
    private val repository: SyncRepository,
    private val targetKey: TargetKey,
) : NimLambda {

    override suspend fun invoke(scope: CoroutineScope) {
        // A negative value neither delays nor syncs.
        if (delayMillis > 0f) {
            repository.delay(delayMillis, repository.deviceIdState.value)
        }
        // 仅在零延迟时同步；两个状态都已是目标时跳过
        if (delayMillis == 0f) {
            // With no songs loaded, the job ends without syncing.
            val songs = repository.songs ?: return
            val currentId = repository.currentKeyState.value
            if (currentId == targetKey && repository.deviceIdState.value == targetKey) return
            SyncHelper.run(repository.dispatcher, SyncTask(repository, targetKey, songs, null, 1))
        }
    }
}

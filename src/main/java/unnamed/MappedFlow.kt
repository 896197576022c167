package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The connection-profile list flow mapped by kind: 1 keeps the SMB profiles (the SMB browser's
 * shares); any other kind passes the list on as read.
 */
class MappedFlow(@JvmField val upstream: Flow<*>, @JvmField val kind: Int) : Flow<List<SyncConfig>> {
    override suspend fun collect(collector: FlowCollector<List<SyncConfig>>) {
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            val profiles = (value as? List<SyncConfig>).orEmpty()
            collector.emit(
                when (kind) {
                    1 -> profiles.filter { it.type == SourceType.SMB }
                    else -> profiles
                }
            )
        }
    }
}

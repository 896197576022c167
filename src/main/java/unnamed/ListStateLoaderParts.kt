package unnamed

// The types ListStateLoader (in StreamSyncJob.kt) names. Nothing in the tree builds a
// ListStateLoader or shows which lists it loads, so these carry only the members it reads.

/** The key of the list to load. */
class ListKey(@JvmField val id: Any?)

/** The lists' DAO: the primary list of a key, or its alternate. */
interface ListDao {
    suspend fun loadPrimary(id: Any?): Any?

    suspend fun loadAlternate(id: Any?): Any?
}

class ListRepository(@JvmField val dao: ListDao)

class ListViewModel(@JvmField val repository: ListRepository)

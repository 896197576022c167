@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The metadata backfill's write (kind 0): updates the changed songs and adds their new artist
 * links through LibraryDao.saveTrackChanges.
 */
class SaveTrackChangesAction(
    @JvmField val dao: LibraryDao,
    @JvmField val songs: List<SongEntity>,
    @JvmField val links: List<SongArtistEntity>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {
    /** Set once the write has started, so a resume returns its result instead of writing again. */
    private var started = false

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SaveTrackChangesAction(dao, songs, links, completion, kind)

    override fun invoke(p1: Continuation<*>): Any? =
        (create(p1) as SaveTrackChangesAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (started) return Unit
        started = true
        val step: suspend () -> Unit = { dao.saveTrackChanges(songs, links) }
        @Suppress("UNCHECKED_CAST")
        val outcome = (step as Function1<Continuation<Unit>, Any?>).invoke(this as Continuation<Unit>)
        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}

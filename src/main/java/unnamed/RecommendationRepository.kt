package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Runs library scans on the IO dispatcher. */
class RecommendationRepository(@JvmField val session: LibraryRepository, @JvmField val dispatcher: CoroutineDispatcher)

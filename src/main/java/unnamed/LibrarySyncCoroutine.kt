/*
 * Runs one library background job, chosen by caseId. Case 0 does a one-time initialization and
 * case 1 does nothing. Cases 2 to 5 collect database query flows into the view model through
 * NeteaseSearchSource variants 0 to 3. Any other id runs a LibrarySyncTask over the view model
 * state.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class LibrarySyncCoroutine(
    private val enabled: Boolean,
    private val viewModel: LibraryViewModel,
    private val caseId: Byte
) {

    /**
     * This constructor leaves enabled false, so case 0 does nothing for objects built this way.
     */
    constructor(viewModel: LibraryViewModel, caseId: Byte) : this(false, viewModel, caseId)

    suspend fun run() {
        when (caseId.toInt()) {
            // Initializes the view model only once, and only when enabled
            0 -> if (enabled && viewModel.initialized.not()) {
                // The flag is set before initialize() runs, so another case-0 run that starts
                // meanwhile skips initialization.
                viewModel.initialized = true
                viewModel.initialize()
            }
            1 -> return
            2 -> QueryFlows.observe(viewModel.dao.db, arrayOf("Songs", "Artists"), SongQueryTask(16))
                .collect(NeteaseSearchSource(viewModel, 0))
            3 -> viewModel.dao.observeAll().collect(NeteaseSearchSource(viewModel, 1))
            4 -> QueryFlows.observe(viewModel.dao.db, arrayOf("Songs", "Artists", "Albums"), SongQueryTask(17))
                .collect(NeteaseSearchSource(viewModel, 2))
            5 -> QueryFlows.observe(viewModel.dao.db, arrayOf("Songs", "Albums", "Artists"), SongQueryTask(14))
                .collect(NeteaseSearchSource(viewModel, 3))
            else -> {
                val upstream = j71(
                    Trimmer(7),
                    viewModel.state,
                    null
                )
                val transform = NeteaseSearchSource(viewModel, 4)
                val syncTask = LibrarySyncTask(upstream, transform, null, 11)
                // Suspends until the sync task and every child coroutine it starts have completed.
                coroutineScope(syncTask)
            }
        }
    }
}

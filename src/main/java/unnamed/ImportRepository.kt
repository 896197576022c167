package unnamed

/** The cover back-fill repository under the name CoverFillTask, ParallelTaskRunner2 and the remote-music view model use. */
typealias ImportRepository = CoverArtFetcher

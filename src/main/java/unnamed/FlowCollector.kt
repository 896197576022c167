package unnamed

/**
 * The item content of the library overview's song list (LambdaDispatcher kind 13), kind 0: the
 * song at an index of [items] as a TrackRow card. A tap plays the list that [state] holds then from
 * that index (LambdaDispatcher kind 12). Not kotlinx's FlowCollector, which the files that use it
 * import by name.
 */
class FlowCollector(
    @JvmField val items: List<*>,
    @JvmField val controller: QueueController,
    @JvmField val state: ReadableState,
    @JvmField val kind: Byte,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** (LazyItemScope, index, composer, changed) */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        LibraryComponentsKt.TrackRow(
            items[position] as SongEntity2,
            { LambdaDispatcher(controller, state, 12).invoke(position) },
            composer as ComposerImpl,
            0,
        )
        return Unit
    }
}

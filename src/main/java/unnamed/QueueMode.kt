package unnamed

/** Play order of the queue; the snapshot stores the constant's name. */
enum class QueueMode {
    Sequential,
    ListRepeat,
    SingleRepeat,
    Shuffle,
}

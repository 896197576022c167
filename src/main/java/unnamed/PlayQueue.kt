package unnamed

/**
 * The play queue: [items] in list order, [shuffledItems] as the play order while shuffling, and
 * [currentIndex] into the active one of the two. [history] holds the indices left by skipping
 * forward; [modified] marks a queue that FM filled.
 */
class PlayQueue {
    @JvmField val items = ArrayList<PlaybackItem>()
    @JvmField val shuffledItems = ArrayList<PlaybackItem>()
    @JvmField var currentIndex = -1
    @JvmField val history = ArrayDeque<Int>()
    @JvmField var mode = QueueMode.ListRepeat
    @JvmField var modified = false

    /** The list that [currentIndex] points into: the shuffled order while it is in use. */
    fun activeList(): ArrayList<PlaybackItem> =
        if (mode == QueueMode.Shuffle && shuffledItems.isNotEmpty()) shuffledItems else items

    /** The order handed to the player, as a copy. */
    fun playOrder(): List<PlaybackItem> = activeList().toList()

    fun current(): PlaybackItem? = activeList().getOrNull(currentIndex)

    /** Makes the first item with [id] current; an unknown id leaves no current item. */
    fun select(id: Int) {
        currentIndex = activeList().indexOfFirst { it.id == id }
    }

    /** Replaces every entry with [id] in both orders. */
    fun replace(id: Int, item: PlaybackItem) {
        for (i in items.indices) if (items[i].id == id) items[i] = item
        for (i in shuffledItems.indices) if (shuffledItems[i].id == id) shuffledItems[i] = item
    }

    /** Starts a new queue with no current item; while shuffling the play order is reshuffled. */
    fun setItems(list: List<PlaybackItem>) {
        items.clear()
        items.addAll(list)
        shuffledItems.clear()
        if (mode == QueueMode.Shuffle) shuffledItems.addAll(list.shuffled())
        currentIndex = -1
        history.clear()
        onChanged()
    }

    /**
     * Switches the play mode. Entering Shuffle shuffles the list with the current item first,
     * unless a play order is already there (a restored queue); leaving it returns to list order.
     * The current item stays current either way.
     */
    fun applyMode(newMode: QueueMode) {
        val current = current()
        if (newMode == QueueMode.Shuffle && shuffledItems.isEmpty()) {
            shuffledItems.clear()
            val rest = items.filter { it !== current }.shuffled()
            if (current != null) shuffledItems.add(current)
            shuffledItems.addAll(rest)
        } else if (newMode != QueueMode.Shuffle) {
            shuffledItems.clear()
        }
        mode = newMode
        history.clear()
        currentIndex = if (current == null) -1 else activeList().indexOf(current)
        onChanged()
    }

    /** Called after the lists change: keeps [currentIndex] and [history] inside the active list. */
    fun onChanged() {
        val size = activeList().size
        if (currentIndex >= size) currentIndex = if (size == 0) -1 else 0
        history.removeAll { it >= size }
    }
}

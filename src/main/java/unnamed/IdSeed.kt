package unnamed

/** Draws a fresh random seed each call; parseEntries turns it into an eight-digit hex id. */
fun interface IdSeed {
    fun nextValue(): Any?
}

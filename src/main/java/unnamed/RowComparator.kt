package unnamed

/**
 * The summary's row orders as R8 merged them: kind 18 puts artists with more songs first, kind 19
 * albums with more songs first.
 */
class RowComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        18 -> (b as ArtistRow).songCount.compareTo((a as ArtistRow).songCount)
        19 -> (b as AlbumRow).count.compareTo((a as AlbumRow).count)
        else -> throw IllegalStateException("kind $kind")
    }
}

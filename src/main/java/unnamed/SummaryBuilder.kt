/*
 * Builds a plain-text library summary. Five queries run one after another through
 * Helpers.runInTransactionWithFlags, and each result is cast to the type it is used as. The text
 * starts with a header of song, artist and album counts. It continues with artist, album,
 * frequently-played and new sections, each ending in a newline and left out entirely when it has
 * no entries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SummaryBuilder(
        /** 用于异步查询的数据访问对象。 */
        private val repository: LibraryDao,
) {
    /**
     * 构建数据摘要。 包含：歌曲数、艺人数、专辑数、Top 艺人、Top 专辑、常听、新增
     */
    suspend operator fun invoke(scope: CoroutineScope): String {
        val topArtists =
                Helpers.runInTransactionWithFlags(
                        SongQueryTask(25),
                        repository.dispatcher.db,
                        true,
                        false,
                ) as List<ArtistStat>
        val topAlbums =
                Helpers.runInTransactionWithFlags(
                        SongQueryTask(23),
                        repository.dispatcher.db,
                        true,
                        false,
                ) as List<AlbumStat>
        val songCnt =
                (
                        Helpers.runInTransactionWithFlags(
                                SongQueryTask(22),
                                repository.dispatcher.db,
                                true,
                                false,
                        ) as Number
                        )
                        .toInt()
        // These count every row the two top queries returned, blank names included, so the header
        // can exceed the number of names listed below; e.g. 30 artist rows give '30艺人' even if
        // only 10 are shown.
        val artistCnt = topArtists.size
        val albumCnt = topAlbums.size
        val artistRows = topArtists.map { ArtistRow(it.count, it.name) }
        val albumRows = topAlbums.map { AlbumRow(it.count, it.name) }
        val recentFavs =
                (
                        Helpers.runInTransactionWithFlags(
                                SongQueryTask(24),
                                repository.dispatcher.db,
                                true,
                                false,
                        ) as Iterable<SongStat>
                        )
                        .map { SummarySong(it.title, it.artist, it.id) }
        val latest =
                (
                        Helpers.runInTransactionWithFlags(
                                LatestQueryTask(8),
                                repository.dispatcher.db,
                                true,
                                false,
                        ) as Iterable<SongStat>
                        )
                        .map { SummarySong(it.title, it.artist, it.id) }

        // For 120 songs, 30 artist rows and 12 album rows the header reads '概览:120曲/30艺人/12专辑'
        // plus a newline.
        val sb = StringBuilder()
        sb.append("概览:")
        sb.append(songCnt)
        sb.append("曲/")
        sb.append(artistCnt)
        sb.append("艺人/")
        sb.append(albumCnt)
        sb.append("专辑\n")
        // top艺人
        val artists = artistRows.filter { !it.name.isBlank() }
        // Blank names are dropped before ordering, so up to 10 named artists survive; the album
        // section below does the same with a limit of 8.
        val topA = artists.sortedWith(RowComparator(18)).take(10)
        if (!topA.isEmpty()) {
            sb.append("艺人:")
            sb.append(
                    topA.joinToString(
                            ",",
                            transform = SequenceFilter(3),
                    )
            )
            sb.append('\n')
        }
        // top专辑
        val albums = albumRows.filter { !it.name.isBlank() }
        val topAl = albums.sortedWith(RowComparator(19)).take(8)
        if (!topAl.isEmpty()) {
            sb.append("专辑:")
            sb.append(
                    topAl.joinToString(
                            ",",
                            transform = SequenceFilter(4),
                    )
            )
            sb.append('\n')
        }
        // 常听
        val topPlayed = recentFavs.take(20)
        if (!topPlayed.isEmpty()) {
            sb.append("常听:")
            sb.append(
                    topPlayed.joinToString(
                            ";",
                            transform = SequenceFilter(5),
                    )
            )
            sb.append('\n')
        }
        // 新增
        val alreadyFav = topPlayed.map { it.id }.toSet()
        // Songs already listed as frequently played are removed before taking 5, so no id appears
        // in both sections; e.g. 8 latest songs with 3 ids already listed leave 5, all shown.
        val unplayed = latest.filter { it.id !in alreadyFav }
        val recent = unplayed.take(5)
        if (!recent.isEmpty()) {
            sb.append("新增:")
            sb.append(
                    recent.joinToString(
                            ";",
                            transform = SequenceFilter(6),
                    )
            )
            sb.append('\n')
        }
        return sb.toString()
    }
}

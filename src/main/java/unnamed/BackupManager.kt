/*
 * Builds a zip backup of selected library sections and reads such a backup, or a bare JSON file,
 * back into the library. A bit mask picks the sections. Bit 1 covers playlists with their songs, 2
 * play history, 4 favorites, 8 artist metadata, 16 llmConfigs, 32 artist cover images, 64 chat
 * messages and 128 memory content. createBackup collects each chosen section into a BackupData,
 * stages cover images through copyArtistCovers, then writes backup.json plus covers/ entries.
 * restoreBackup parses backup.json, maps song ids onto the current library, hands each section to
 * the repository and calls extractArtistCovers for the images. Both report progress as a
 * percentage and a message through a callback.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import unnamed.BackupProgress as Progress

/**
 * Reads and writes all library data through repository; dataDir is the folder restored cover
 * images are written into.
 */
class BackupManager(
    private val repository: CacheSyncer,
    private val dataDir: File,
) {
    /**
     * Read twice per backup, once for the displayed createdAt and once for the file name, so the
     * two stamps come from separate clock readings.
     */
    private val timeSource: TimeProvider = SystemTimeProvider

    /**
     * Writes the selected parts of the library into a zip file below [dir].
     */
    suspend fun createBackup(dir: File, flags: Int, progress: (Progress) -> Unit): File {
        // Progress runs 0, 15, then 25 only with bit 8, then 50 or 60, 65 only with bit 64, then
        // 75 and 100.
        progress(Progress(0, "准备备份..."))

        // Every section starts empty and both names null, so a section whose bit is clear is
        // written as an empty array, and a null name is left out of the JSON.
        var data = BackupData(
            version = "1.0",
            createdAt = DISPLAY_DATE_FORMAT.format(Date(timeSource.now())),
            playlists = emptyList(),
            playlistSongs = emptyList(),
            playHistory = emptyList(),
            favorites = emptyList(),
            artists = emptyList(),
            artistCovers = emptyList(),
            llmConfigs = emptyList(),
            currentConfigName = null,
            currentAgentId = null,
            chatMessages = emptyList(),
            aiMemoryContent = null,
        )

        // Playlists and their song rows are read together, so each row's playlistId can be matched
        // to a backed-up playlist on restore.
        if ((flags and 1) != 0) {
            val playlists = repository.getPlaylists()
            data = data.copy(playlists = playlists, playlistSongs = repository.getPlaylistSongs())
        }
        if ((flags and 2) != 0) {
            data = data.copy(
                playHistory = repository.getPlayHistory(),
            )
        }
        if ((flags and 4) != 0) {
            data = data.copy(
                favorites = repository.getFavorites(),
            )
        }

        progress(Progress(15, "正在读取基础数据..."))

        // The archive goes into a fixed subfolder of dir; mkdirs is called even when the folder
        // already exists, and its result is not checked.
        val backupDir = File(dir, "CybeNorMusic"); backupDir.mkdirs()
        // The name uses second resolution, for example backup_ followed by an eight-digit date, an
        // underscore and a six-digit time.
        val baseName = "backup_" + FILE_NAME_DATE_FORMAT.format(Date(timeSource.now()))
        val backupFile = File(backupDir, "$baseName.zip")

        if ((flags and 8) != 0) {
            data = data.copy(
                artists = repository.getArtists(),
            )
            progress(Progress(25, "正在读取艺术家元数据..."))
        }

        // Assigned exactly once on each branch, so the zip loop below always has a list, empty
        // when bit 32 is clear.
        val coverFiles: List<Pair<ArtistTitle, File>>
        if ((flags and 32) != 0) {
            // Covers are staged in a sibling folder named after the archive, which the finally
            // block below removes.
            coverFiles = copyArtistCovers(File(backupDir, "${baseName}_covers"))
            data = data.copy(
                artistCovers = coverFiles.map { it.first },
            )
            progress(Progress(60, "正在整理备份数据..."))
        } else {
            progress(Progress(50, "正在整理备份数据..."))
            coverFiles = emptyList()
        }

        // Takes the configs and current config name as they stand at this moment; currentAgentId
        // is never set here and so stays out of the JSON.
        if ((flags and 16) != 0) {
            val llmConfigStore = repository.llmConfigStore
            val configs = llmConfigStore.configs.value
            data = data.copy(
                llmConfigs = configs,
                currentConfigName = llmConfigStore.currentConfigName.value,
            )
        }

        if ((flags and 64) != 0) {
            val messages = repository.getChatMessages()
            data = data.copy(
                chatMessages = messages,
            )
            progress(Progress(65, "已读取 ${messages.size} 条聊天记录"))
        }

        // The memories are turned into one string by formatMemories and stored in aiMemoryContent.
        if ((flags and 128) != 0) {
            data = data.copy(aiMemoryContent = formatMemories(repository.prefs.memories.value))
        }

        // Each record is written key by key; nullable fields such as songTitle or gender are
        // written only when present, never as JSON null.
        val root = buildJsonObject {
            put("version", data.version)
            put("createdAt", data.createdAt)
            put("playlists", JsonArray(data.playlists.map { playlist ->
                buildJsonObject {
                    put("id", playlist.id)
                    put("name", playlist.name)
                    put("createdAt", playlist.createdAt)
                    put("updatedAt", playlist.updatedAt)
                    put("songCount", playlist.songCount)
                    put("isSystem", playlist.isSystem)
                    put("sortOrder", playlist.sortOrder)
                }
            }))
            put("playlistSongs", JsonArray(data.playlistSongs.map { item ->
                buildJsonObject {
                    put("playlistId", item.playlistId)
                    put("songId", item.songId)
                    item.songTitle?.let { put("songTitle", it) }
                    item.songArtist?.let { put("songArtist", it) }
                    put("position", item.position)
                }
            }))
            put("playHistory", JsonArray(data.playHistory.map { record ->
                buildJsonObject {
                    put("songId", record.songId)
                    record.songTitle?.let { put("songTitle", it) }
                    record.songArtist?.let { put("songArtist", it) }
                    put("playCount", record.playCount)
                    put("playedAt", record.playedAt)
                }
            }))
            put("favorites", JsonArray(data.favorites.map { favorite ->
                buildJsonObject {
                    put("songId", favorite.songId)
                    favorite.songTitle?.let { put("songTitle", it) }
                    favorite.songArtist?.let { put("songArtist", it) }
                    put("addedAt", favorite.addedAt)
                }
            }))
            put("artists", JsonArray(data.artists.map { artist ->
                buildJsonObject {
                    put("name", artist.name)
                    artist.gender?.let { put("gender", it) }
                    artist.birthday?.let { put("birthday", it) }
                    artist.region?.let { put("region", it) }
                    artist.description?.let { put("description", it) }
                }
            }))
            put("artistCovers", JsonArray(data.artistCovers.map { cover ->
                buildJsonObject {
                    put("artistName", cover.artistName)
                    put("fileName", cover.fileName)
                }
            }))
            // Each config goes through llmConfigToJson, and restore reads it back with
            // llmConfigFromJson.
            put("llmConfigs", JsonArray(data.llmConfigs.map { llmConfigToJson(it) }))
            data.currentConfigName?.let { put("currentConfigName", it) }
            data.currentAgentId?.let { put("currentAgentId", it) }
            put("chatMessages", JsonArray(data.chatMessages.map { message ->
                buildJsonObject {
                    put("id", message.id)
                    put("role", message.role)
                    put("content", message.content)
                    put("timestamp", message.timestamp)
                }
            }))
            data.aiMemoryContent?.let { put("aiMemoryContent", it) }
        }
        // The whole tree is encoded to text before the zip is opened, so an encoding failure
        // leaves no file on disk.
        val jsonText = BackupJson.json.encodeToString(JsonElement.serializer(), root)

        try {
            // Archive layout is backup.json first, then one covers/<fileName> entry per staged
            // cover, all written through an 8192-byte buffer.
            FileOutputStream(backupFile).use { fileOut ->
                ZipOutputStream(BufferedOutputStream(fileOut, 8192)).use { zipOut ->
                    zipOut.putNextEntry(ZipEntry("backup.json"))
                    zipOut.write(jsonText.toByteArray(Charsets.UTF_8))
                    zipOut.closeEntry()

                    for ((cover, coverFile) in coverFiles) {
                        // fileName values are unique because copyArtistCovers adds counters, which
                        // matters because ZipOutputStream rejects a duplicate entry name.
                        zipOut.putNextEntry(ZipEntry("covers/${cover.fileName}"))
                        FileInputStream(coverFile).use { it.copyTo(zipOut) }
                        zipOut.closeEntry()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure while writing removes the partial zip and rethrows the same error to the
            // caller.
            backupFile.delete()
            throw e
        } finally {
            // Runs on success and on failure, including when bit 32 was clear and the staging
            // folder was never created.
            File(backupDir, "${baseName}_covers").deleteRecursively()
        }

        progress(Progress(75, "正在生成备份文件..."))

        progress(Progress(100, "备份完成"))
        // The returned file is the zip inside backupDir.
        return backupFile
    }

    /**
     * Restore data from a backup
     */
    suspend fun restoreBackup(backupFile: File, flags: Int, onProgress: (Progress) -> Unit) {
        onProgress(Progress(0, "准备恢复..."))

        // A name ending in .zip is opened as an archive and only its backup.json entry is read;
        // any other name is read whole as UTF-8 JSON text. A zip without backup.json throws
        // IllegalStateException.
        val jsonContent = when {
            backupFile.name.endsWith(".zip") -> {
                ZipFile(backupFile).use { zip ->
                    val backupJsonEntry = zip.getEntry("backup.json")
                        ?: throw IllegalStateException("备份 zip 中未找到 backup.json")
                    val stream = zip.getInputStream(backupJsonEntry)
                    stream.readBytes().toString(Charsets.UTF_8)
                }
            }
            else -> backupFile.readText(Charsets.UTF_8)
        }

        // The top level must be a JSON object, otherwise jsonObject throws; every section below is
        // parsed whatever the flags, and flags only choose what gets applied.
        val root = BackupJson.json.parseToJsonElement(jsonContent).jsonObject

        // Parse backup data
        val playlists = BackupJson.getObjects(root, "playlists").map { obj ->
            BackupPlaylist(
                id = BackupJson.getInt(obj, "id"),
                name = BackupJson.getString(obj, "name") ?: "",
                createdAt = BackupJson.getLong(obj, "createdAt"),
                updatedAt = BackupJson.getLong(obj, "updatedAt"),
                songCount = BackupJson.getInt(obj, "songCount"),
                isSystem = (obj["isSystem"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false,
                sortOrder = BackupJson.getInt(obj, "sortOrder"),
            )
        }
        // These rows keep the backup's playlist and song ids; both are remapped later before
        // anything is written.
        val playlistSongs = BackupJson.getObjects(root, "playlistSongs").map { obj ->
            PlayHistoryItem(
                playlistId = BackupJson.getInt(obj, "playlistId"),
                songId = BackupJson.getInt(obj, "songId"),
                songTitle = BackupJson.getString(obj, "songTitle"),
                songArtist = BackupJson.getString(obj, "songArtist"),
                position = BackupJson.getInt(obj, "position"),
            )
        }
        val playHistory = BackupJson.getObjects(root, "playHistory").map { obj ->
            PlayRecord(
                songId = BackupJson.getInt(obj, "songId"),
                songTitle = BackupJson.getString(obj, "songTitle"),
                songArtist = BackupJson.getString(obj, "songArtist"),
                playCount = BackupJson.getInt(obj, "playCount"),
                playedAt = BackupJson.getLong(obj, "playedAt"),
            )
        }
        val favorites = BackupJson.getObjects(root, "favorites").map { obj ->
            FavoriteItem(
                songId = BackupJson.getInt(obj, "songId"),
                songTitle = BackupJson.getString(obj, "songTitle"),
                songArtist = BackupJson.getString(obj, "songArtist"),
                addedAt = BackupJson.getLong(obj, "addedAt"),
            )
        }
        // Artist entries become VideoEntry records with a name that defaults to empty and optional
        // fields left null when absent.
        val artists = BackupJson.getObjects(root, "artists").map { obj ->
            VideoEntry(
                name = BackupJson.getString(obj, "name") ?: "",
                gender = BackupJson.getString(obj, "gender"),
                birthday = BackupJson.getString(obj, "birthday"),
                region = BackupJson.getString(obj, "region"),
                description = BackupJson.getString(obj, "description"),
            )
        }
        // A missing fileName becomes an empty string, which then fails to match any covers/ entry
        // during extraction.
        val artistCovers = BackupJson.getObjects(root, "artistCovers").map { obj ->
            ArtistTitle(
                artistName = BackupJson.getString(obj, "artistName") ?: "",
                fileName = BackupJson.getString(obj, "fileName") ?: "",
            )
        }
        val llmConfigs = BackupJson.getObjects(root, "llmConfigs").map { llmConfigFromJson(it) }
        // currentAgentId is parsed into BackupData, but no restore step below reads it.
        val currentConfigName = BackupJson.getStringOrNull(root, "currentConfigName")
        val currentAgentId = BackupJson.getStringOrNull(root, "currentAgentId")
        val chatMessages = BackupJson.getObjects(root, "chatMessages").map { obj ->
            ChatMessageItem(
                id = BackupJson.getInt(obj, "id"),
                role = BackupJson.getString(obj, "role") ?: "",
                content = BackupJson.getString(obj, "content") ?: "",
                timestamp = BackupJson.getLong(obj, "timestamp"),
            )
        }

        // An absent version falls back to 1.0, and an absent createdAt to an empty string.
        val data = BackupData(
            version = BackupJson.getStringOrNull(root, "version") ?: "1.0",
            createdAt = BackupJson.getStringOrNull(root, "createdAt") ?: "",
            playlists = playlists,
            playlistSongs = playlistSongs,
            playHistory = playHistory,
            favorites = favorites,
            artists = artists,
            artistCovers = artistCovers,
            llmConfigs = llmConfigs,
            currentConfigName = currentConfigName,
            currentAgentId = currentAgentId,
            chatMessages = chatMessages,
            aiMemoryContent = BackupJson.getStringOrNull(root, "aiMemoryContent"),
        )

        onProgress(Progress(15, "正在读取备份信息..."))

        // Match backed-up songs against the current library
        val songs = repository.getSongs()
        // Ids of songs now in the library; a backed-up id found here is reused unchanged.
        val existingSongIds = songs.map { it.id }.toSet()
        // The first song per title/artist key wins: if songs 5 and 9 share a key, the key maps to
        // 5, because later duplicates hit the containsKey check.
        val songIdsByKey = LinkedHashMap<String, Int>()
        for (song in songs) {
            val key = songKey(song.title, song.artist)
            if (!songIdsByKey.containsKey(key)) {
                songIdsByKey[key] = song.id
            }
        }

        // Keeps the old id if it still exists, otherwise looks the song up by title and artist
        fun resolveSongId(songId: Int, title: String?, artist: String?): Int? {
            // Traced: id 12 still in the library returns 12; if it is gone and the title is null
            // or empty, the result is null; otherwise the title and artist, with null artist as
            // empty, are looked up by key, and a miss gives null.
            if (songId in existingSongIds) return songId
            if (title.isNullOrEmpty()) return null
            return songIdsByKey[songKey(title, artist ?: "")]
        }

        // Restore database data
        if ((flags and 1) != 0) {
            // A backed-up playlist whose name already exists is not recreated and gets no entry in
            // oldNewIdMap, so its song rows are skipped at the continue below.
            val existingNames = repository.getPlaylists().map { it.name }.toHashSet()
            val oldNewIdMap = HashMap<Int, Int>()
            for (playlist in data.playlists) {
                if (!existingNames.contains(playlist.name)) {
                    // Only the name is passed; the new id returned by createPlaylist replaces the
                    // backed-up id for the song rows.
                    oldNewIdMap[playlist.id] = repository.createPlaylist(playlist.name)
                }
            }

            // Rows are grouped per new playlist in backup order, so addSongsToPlaylist runs once
            // per playlist rather than once per song.
            val songsByPlaylist = LinkedHashMap<Int, MutableList<Int>>()
            for (item in data.playlistSongs) {
                val newPlaylistId = oldNewIdMap[item.playlistId] ?: continue
                // Rows whose song cannot be resolved are dropped rather than failing the restore.
                val songId = resolveSongId(item.songId, item.songTitle, item.songArtist) ?: continue
                songsByPlaylist.getOrPut(newPlaylistId) { ArrayList() }.add(songId)
            }
            for ((playlistId, songIds) in songsByPlaylist) {
                repository.addSongsToPlaylist(playlistId, songIds)
            }
            onProgress(Progress(35, "正在恢复歌单..."))
        }

        if ((flags and 2) != 0) {
            // Counts are summed per resolved song: records (id 3, count 2) and (old id 40,
            // resolving to 3, count 5) give 3 → 7. Records with a count of zero or less add
            // nothing.
            val playCounts = LinkedHashMap<Int, Int>()
            for (record in data.playHistory) {
                val songId = resolveSongId(record.songId, record.songTitle, record.songArtist) ?: continue
                if (record.playCount > 0) {
                    playCounts[songId] = (playCounts[songId] ?: 0) + record.playCount
                }
            }
            // restorePlayCounts is called only when something resolved, so an empty map never
            // reaches the repository.
            if (playCounts.isNotEmpty()) {
                repository.restorePlayCounts(playCounts)
            }
            onProgress(Progress(50, "正在恢复播放记录..."))
        }

        if ((flags and 4) != 0) {
            // The set merges favorites that resolve to the same song, so each id is passed once.
            val favoriteIds = LinkedHashSet<Int>()
            for (favorite in data.favorites) {
                val songId = resolveSongId(favorite.songId, favorite.songTitle, favorite.songArtist)
                if (songId != null) {
                    favoriteIds.add(songId)
                }
            }
            if (favoriteIds.isNotEmpty()) {
                repository.restoreFavorites(favoriteIds)
            }
            onProgress(Progress(60, "正在恢复收藏..."))
        }

        // Restore artist data
        if ((flags and 8) != 0) {
            // Artist records are handed over exactly as parsed; no matching against the library
            // happens here.
            repository.restoreArtists(data.artists)
            onProgress(Progress(70, "正在恢复艺术家元数据..."))
        }

        // Covers get the 75–95 band only when bit 32 is set and the backup lists covers; otherwise
        // bit 8 alone reports 85.
        if ((flags and 32) != 0 && data.artistCovers.isNotEmpty()) {
            extractArtistCovers(backupFile, data, onProgress, 75, 95)
            onProgress(Progress(95, "正在完成恢复..."))
        } else if ((flags and 8) != 0) {
            onProgress(Progress(85, "正在完成恢复..."))
        }

        // Restore AI data
        if ((flags and 16) != 0 && data.llmConfigs.isNotEmpty()) {
            val llmConfigStore = repository.llmConfigStore
            llmConfigStore.saveConfigs(data.llmConfigs)
            val configName = data.currentConfigName?.takeUnless { it.isBlank() }
            if (configName != null) {
                llmConfigStore.setCurrentConfig(configName)
            }
        }

        // Chat messages go to the repository as parsed, keeping their backed-up ids and
        // timestamps.
        if ((flags and 64) != 0 && data.chatMessages.isNotEmpty()) {
            repository.restoreChatMessages(data.chatMessages)
            onProgress(Progress(90, "已恢复聊天记录"))
        }

        // Restore AI memory if included
        if ((flags and 128) != 0) {
            val memoryContent = data.aiMemoryContent
            if (memoryContent != null && !memoryContent.isBlank()) {
                // importBackup returns how many memories it restored, and that count is shown in
                // the progress message.
                val restoredCount = repository.prefs.importBackup(memoryContent)
                onProgress(Progress(95, "已恢复 $restoredCount 条长期记忆"))
            }
        }

        onProgress(Progress(100, "恢复完成"))
    }

    /**
     * Extract artist covers from backup
     */
    suspend fun extractArtistCovers(
        zipFile: File,
        data: BackupData,
        onProgress: (Progress) -> Unit,
        startProgress: Int,
        endProgress: Int,
    ) {
        // A plain JSON backup carries no images, so there is nothing to extract.
        if (!zipFile.name.endsWith(".zip")) return
        dataDir.mkdirs()

        // Artist names in the library, keyed case-insensitively
        val artistNames = repository.artistDao.getAllArtistNames().associateBy { it.lowercase(Locale.ROOT) }

        // Maps lowercase name to library name, so a cover saved for "abc" matches the artist
        // "ABC"; associateBy keeps the last name when two differ only in case.
        ZipFile(zipFile).use { zip ->
            val total = data.artistCovers.size
            data.artistCovers.forEachIndexed { index, cover ->
                val artistName = artistNames[cover.artistName.lowercase(Locale.ROOT)]
                // Looked up under the same covers/ prefix that createBackup writes.
                val entry = zip.getEntry("covers/" + cover.fileName)
                // A cover is restored only when its artist exists in the library and its image
                // entry exists in the zip.
                if (artistName != null && entry != null) {
                    // A cover that cannot be restored is skipped
                    try {
                        // The file is named after the library's spelling of the artist, so it
                        // replaces any earlier cover file of that name in dataDir.
                        val coverFile = File(dataDir, sanitizeFileName(artistName) + ".jpg")
                        val input = zip.getInputStream(entry)
                        input.use {
                            FileOutputStream(coverFile).use { out -> input.copyTo(out) }
                        }
                        val path = coverFile.absolutePath
                        try {
                            // A failed path update is caught apart from the copy, so the written
                            // image stays on disk even when the database is not updated.
                            repository.artistDao.updateCoverPath(path, artistName)
                        } catch (e: Throwable) {
                        }
                    } catch (e: Throwable) {
                    }
                }
                // Progress advances for every cover, skipped or not: with start 75, end 95 and 4
                // covers, index 1 gives 20*2/4+75 = 85.
                val done = index + 1
                onProgress(
                    Progress(
                        (endProgress - startProgress) * done / total.coerceAtLeast(1) + startProgress,
                        "正在解压艺术家照片 ($done/$total)...",
                    )
                )
            }
        }
    }

    /**
     * Copies the artist covers into [destDir] under unique file names.
     */
    suspend fun copyArtistCovers(destDir: File): List<Pair<ArtistTitle, File>> {
        // Names handed out so far in this call, used to keep every staged file name distinct.
        val usedNames = HashSet<String>()

        return repository.findArtistCovers().mapNotNull { (artistName, path) ->
            val sourceFile = File(path)
            // Covers whose recorded path is not an existing regular file are left out.
            if (!sourceFile.isFile) return@mapNotNull null

            val baseName = sanitizeFileName(artistName)
            var fileName = "$baseName.jpg"
            var counter = 1

            // Colliding names get counters: three artists that sanitize to A become A.jpg, A_1.jpg
            // and A_2.jpg.
            while (fileName in usedNames) {
                fileName = "${baseName}_$counter.jpg"
                counter++
            }
            usedNames.add(fileName)
            // The staging folder is created only once a real source file is found, so with no
            // covers it never exists.
            destDir.mkdirs()
            val destFile = File(destDir, fileName)

            // A failed copy yields null and drops that cover, though its name stays reserved in
            // usedNames.
            val copied = runCatching {
                sourceFile.copyTo(destFile, overwrite = true)
                destFile
            }.getOrNull()
            if (copied != null) ArtistTitle(artistName, fileName) to destFile else null
        }
    }

    companion object {
        /**
         * Patterns use Locale.ROOT so digits do not depend on the device locale; the file-name
         * form has no spaces or colons, while the display form is stored as createdAt.
         */
        private val FILE_NAME_DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT)
        private val DISPLAY_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }
}

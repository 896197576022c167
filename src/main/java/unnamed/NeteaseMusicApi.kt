/*
 * Wraps the music service's web endpoints in suspend calls that return app models (Playlist,
 * Artist, Song2, Lyrics2, UserProfile) built from loosely parsed JSON. Requests go through getJson
 * or postForm, which attach browser-like headers and the session cookie, and which turn any failed
 * or non-object reply into null. Callers then read fields defensively and fall back to empty
 * lists, null or false. The companion helpers rewrite image URLs to https and add a size
 * parameter. User-scoped calls depend on the stored user id, which loadUserProfile resolves, and
 * on the first user playlist id cached in cachedSongId.
 */
package unnamed

import android.util.Log
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The collaborators are held as given, and the session is queried on every call rather than
 * captured, so a login change is picked up by the next request.
 */
class NeteaseMusicApi(
    val httpClient: HttpClient2,
    val eapiCrypto: EapiClient,
    val session: CookieJar,
    val radioApi: NeteasePlaylistRepository
) {
    @Volatile
    var cachedSongId: String? = null

    /**
     * Returns null both when the client yields no body and when the body is not a JSON object, so
     * callers cannot tell a network failure from a malformed reply.
     */
    suspend fun getJson(url: String): JsonObject? {
        val reply = httpClient.get(url, buildHeaders()) ?: return null
        // The body is decoded as UTF-8 whatever charset the response declares.
        return parseJsonObject(String(reply, Charsets.UTF_8))
    }

    /**
     * Same null contract as getJson; the map is handed to the client as form fields.
     */
    suspend fun postForm(url: String, form: Map<String, String>): JsonObject? {
        val reply = httpClient.post(url, form, buildHeaders()) ?: return null
        return parseJsonObject(String(reply, Charsets.UTF_8))
    }

    /**
     * Cookie is always set: the session header when one exists, otherwise a fixed os/appver pair,
     * so logged-out requests still carry those values.
     */
    fun buildHeaders(): Map<String, String> {
        return buildMap {
            put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                        "AppleWebKit/537.36 (KHTML, like Gecko) " +
                        "Chrome/124.0 Safari/537.36")
            put("Referer", "https://music.163.com/")
            val cookie = session.cookieHeader()
            var cookie2: String
            if (cookie == null) cookie2 = "os=pc; appver=8.9.70" else cookie2 = cookie
            put("Cookie", cookie2)
        }
    }

    /**
     * Skips entries that are not objects or lack a numeric id; the remaining entries keep reply
     * order, and a missing reply or list gives an empty list.
     */
    suspend fun getTopLists(): List<Playlist> {
        val obj = getJson("https://music.163.com/api/toplist")
        val list = obj?.get("list")
        val array: JsonArray = (if (list is JsonArray) list else null) ?: return emptyList()
        val buf: MutableList<Playlist> = mutableListOf()
        for (item in array) {
            val item2: JsonObject = item as? JsonObject ?: continue
            val id: Long = item2.get("")?.jsonPrimitive?.longOrNull ?: continue
            val coverImgUrl: String? = item2.get("coverImgUrl")?.jsonPrimitive?.contentOrNull
            val description: String? = item2.get("description")?.jsonPrimitive?.contentOrNull
            // The track count comes from total here, not trackCount as in parsePlaylist, and
            // defaults to 0.
            val tc: Int = item2.get("total")?.jsonPrimitive?.intOrNull ?: 0
            buf.add(
                Playlist(
                    id = id.toString(),
                    name = item2.get("name")?.jsonPrimitive?.contentOrNull ?: "",
                    coverUrl = appendImageParam(300, toHttps(coverImgUrl)),
                    description = description,
                    trackCount = tc
                )
            )
        }
        return buf
    }

    /**
     * Offset is fixed at 0, so only the first limit artists are ever returned; limit is
     * concatenated into the query unchecked.
     */
    suspend fun getTopArtists(limit: Int): List<Artist> {
        val obj = getJson("https://music.163.com/api/artist/top?limit=" + limit + "&offset=0")
        val artists = obj?.get("artists")
        val arr = (if (artists is JsonArray) artists else null) ?: return emptyList()
        val res: MutableList<Artist> = mutableListOf()
        for (item in arr) {
            val obj2 = item as? JsonObject ?: continue
            val id = obj2.get("")?.jsonPrimitive?.longOrNull ?: continue
            val name = obj2.get("name")?.jsonPrimitive?.contentOrNull ?: ""
            val picUrl = obj2.get("")?.jsonPrimitive?.contentOrNull
            // songSize is always 0 on this path; only albumSize is read from the reply.
            res.add(
                Artist(
                    songSize = 0,
                    albumSize = obj2.get("albumSize")?.jsonPrimitive?.intOrNull ?: 0,
                    id = id.toString(),
                    name = name,
                    coverUrl = appendImageParam(300, toHttps(picUrl))
                )
            )
        }
        return res
    }

    companion object {
        /**
         * Shared by every instance through the companion; parseJsonObject only calls
         * parseToJsonElement on it.
         */
        val json = Json { ignoreUnknownKeys = true }

        /**
         * Catching Throwable means any parse error, including an HTML error page, yields null, and
         * a top-level JSON array or primitive also yields null.
         */
        fun parseJsonObject(body: String): JsonObject? {
            return try {
                val parsed: JsonElement = json.parseToJsonElement(body)
                if (parsed is JsonObject) parsed else null
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * 解析一个网易云歌单的 JSON 对象。
         */
        fun parsePlaylist(obj: JsonObject?): Playlist? {
            // Returns null for a null object or a missing or non-numeric id; every other field has
            // a fallback.
            if (obj == null) return null
            val id_ = obj.get("")?.jsonPrimitive?.longOrNull?.toString() ?: return null
            // Prefers coverImgUrl and only then the second cover field.
            val picUrl = obj.get("coverImgUrl")?.jsonPrimitive?.contentOrNull
                ?: obj.get("")?.jsonPrimitive?.contentOrNull

            // trackCount tries trackCount, then songCount, then 0; playCount stays null when
            // absent.
            return Playlist(
                id = id_,
                name = obj.get("name")?.jsonPrimitive?.contentOrNull ?: "",
                coverUrl = appendImageParam(300, toHttps(picUrl)),
                description = obj.get("description")?.jsonPrimitive?.contentOrNull,
                trackCount = obj.get("trackCount")?.jsonPrimitive?.intOrNull
                        ?: (obj.get("songCount")?.jsonPrimitive?.intOrNull ?: 0),
                playCount = obj.get("playCount")?.jsonPrimitive?.longOrNull
            )
        }

        /** 将 http 转为 https。 */
        fun toHttps(url: String?): String? = url?.replace("http://", "https://")

        /** 确保图片带尺寸参数。 */
        fun appendImageParam(size: Int, url: String?): String? {
            // Null or blank URLs give null. A URL already holding "?param=" is returned unchanged,
            // so calling this twice does not stack parameters.
            if (url == null) return null
            var url2: String? = url
            if (url2?.isBlank() == true) url2 = null
            if (url2 == null) return null
            if (url2.contains("?param=", false)) return url2
            // The separator follows any existing query: "a.jpg" gets "?param=", while "a.jpg?x=1"
            // gets "&param=".
            val sep = if (url2.contains('?')) "&" else "?"
            return url2 + sep + "param=" + size + "" + size
        }

        /**
         * Returns null only for a null object or a missing numeric id. Every other field falls
         * back to an empty string, 0 or an empty list, so one sparse entry never drops the song.
         */
        fun parseSong(obj: JsonObject?): Song2? {
            if (obj == null) return null
            val id: Long = obj.get("")?.jsonPrimitive?.longOrNull ?: return null
            var artists: List<String> = parseArtistNames(obj.get(""))
            // Falls back to the artists array when the first source yields no usable names.
            if (artists.isEmpty()) {
                artists = parseArtistNames(obj.get("artists"))
            }

            var album_obj: JsonObject? = obj.get("") as? JsonObject
            // The album object falls back to album in the same way, and name and cover then come
            // from whichever object was found.
            if (album_obj == null) album_obj = obj.get("album") as? JsonObject
            val album_name = album_obj?.get("name")?.jsonPrimitive?.contentOrNull ?: ""
            val cover_url = album_obj?.get("")?.jsonPrimitive?.contentOrNull

            // Duration tries three fields in turn and ends at 0L when none holds a number.
            val duration_ms: Long = obj.get("")?.jsonPrimitive?.longOrNull
                    ?: (obj.get("duration")?.jsonPrimitive?.longOrNull
                            ?: (obj.get("durationMs")?.jsonPrimitive?.longOrNull
                        ?: 0L))
            // Values inside the privilege object take precedence over the song-level ones for both
            // status and fee.
            val privilegeObj = obj.get("privilege") as? JsonObject
            val status: Int = privilegeObj?.get("")?.jsonPrimitive?.intOrNull
                    ?: (obj.get("")?.jsonPrimitive?.intOrNull ?: 0)

            val fee: Int = privilegeObj?.get("")?.jsonPrimitive?.intOrNull
                    ?: (obj.get("")?.jsonPrimitive?.intOrNull ?: 0)

            val hearObj = obj.get("") as? JsonObject
            val mvid: Long = hearObj?.get("")?.jsonPrimitive?.longOrNull
                    ?: (obj.get("mvid")?.jsonPrimitive?.longOrNull ?: 0L)

            val name = obj.get("name")?.jsonPrimitive?.contentOrNull ?: ""
            // For example, names ["A", "B"] become "A / B", and no names give an empty artist
            // string.
            val artist = artists.joinToString(" / ")

            // A song with neither privilege nor status fields gets status 0 and fee 0, so both
            // isAvailable and isUnavailable come out false.
            return Song2(
                id = id.toString(),
                title = name,
                artist = artist,
                album = album_name,
                durationMs = duration_ms,
                coverUrl = appendImageParam(1000, toHttps(cover_url)),
                isAvailable = status == 1 || status == 4,
                isUnavailable = fee == -1,
                mvId = mvid
            )
        }

        /** 解析艺人数组为名称列表。 */
        fun parseArtistNames(el: JsonElement?): List<String> {
            // A non-array element gives an empty list; non-object items and missing or blank names
            // are dropped.
            val arr = el as? JsonArray ?: return emptyList()
            return arr.mapNotNull { (it as? JsonObject)?.let { obj ->
                obj.get("name")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
            } }
        }
    }

    /**
     * Returns null without any request when the session is not logged in.
     */
    suspend fun loadUserProfile(): UserProfile? {
        if (!session.isLoggedIn()) return null

        val obj = getJson("https://music.163.com/api/nuser/account/get")
        val profile = (obj?.get("profile") as? JsonObject)

        // The stored user_id is used only when the account reply has no numeric userId.
        var userId: Long? = profile?.get("userId")?.jsonPrimitive?.longOrNull
        if (userId == null) {
            userId = session.prefs.getString("user_id", null)?.toLongOrNull()
        }

        val nickname = profile?.get("nickname")?.jsonPrimitive?.contentOrNull

        // Only positive ids are persisted. If the reply says userId 0, the prefs fallback is
        // skipped because 0 is not null, nothing is saved, and the method ends by returning null.
        if (userId != null && userId > 0) {
            session.prefs.edit().putString("user_id", userId.toString()).apply()
        }

        if (nickname != null && !nickname.isBlank()) {
            session.prefs.edit().putString("nickname", nickname).apply()
        }

        // 账号接口没给昵称时，再查用户详情
        if ((nickname == null || nickname.isBlank()) && userId != null && userId > 0) {
            // Persists the detail nickname when present, so the final fallback can reuse it later.
            val detail = getJson("https://music.163.com/api/v1/user/detail/$userId")
            val detailProfile = (detail?.get("profile") as? JsonObject)
            val detailNickname2 = detailProfile?.get("nickname")?.jsonPrimitive?.contentOrNull
            if (!(detailNickname2 == null || detailNickname2.isBlank())) {
                session.prefs.edit().putString("nickname", detailNickname2).apply()
            }

            val detailAvatar2: String? = detailProfile?.get("avatarUrl")?.jsonPrimitive?.contentOrNull

            // Only this path returns an avatar; when the detail has no nickname, control falls
            // through to the cached-name result.
            if (!(detailNickname2 == null || detailNickname2.isBlank())) {
                return UserProfile(
                    userId = userId.toString(),
                    nickname = detailNickname2,
                    avatarUrl = toHttps(detailAvatar2)
                )
            }
        }

        // The cached nickname may be missing, in which case an empty name is returned; the avatar
        // is always null here.
        if (userId != null && userId > 0) {
            val cachedName2 = session.prefs.getString("nickname", null)
            return UserProfile(userId.toString(), cachedName2 ?: "", null)
        }
        return null
    }

    /**
     * 批量补齐歌曲信息（封面/艺人/时长等）。
     */
    suspend fun fillSongDetails(songs: List<Song2>): List<Song2> {
        // Ids that do not parse as Long are left out of the request, but their songs stay in the
        // result untouched.
        val ids = mutableListOf<Long>()
        songs.forEach {
            val idLong = it.id.toLongOrNull()
            if (idLong != null) {
                ids.add(idLong)
            }
        }

        // With no numeric ids, the input is returned as-is and no request is made.
        if (ids.isEmpty()) return songs

        val detail: JsonObject?
        val detailJson = eapiCrypto.fetchSongDetail(ids, session.cookieHeader())

        // The eapi reply is preferred; only a null result triggers the plain GET.
        if (detailJson != null) {
            detail = parseJsonObject(detailJson)
        } else {
            // For ids 1 and 2 this builds "1,2", so the query carries "[1,2]".
            val str = ids.joinToString(",")
            detail = getJson("https://music.163.com/api/song/detail?ids=[" + str + "]")
        }

        // A missing or non-array songs field returns the input unchanged.
        val songsObj: JsonArray = (detail?.get("songs") as? JsonArray) ?: return songs
        val songs_ = songsObj.mapNotNull { parseSong(it as? JsonObject) }
        // associateBy keeps the last parsed entry when the reply repeats an id.
        val detailMap = songs_.associateBy { it.id }

        // Output keeps the input's order and length. A match is replaced wholesale by the parsed
        // detail, and keys are canonical Long strings, so an input id like "007" (requested as 7,
        // keyed "7") never matches and stays as it was.
        return songs.map {
            val orig = detailMap[it.id]
            orig?.copy(id = it.id) ?: it
        }
    }

    /**
     * 获取歌词（原文、翻译与罗马音），先走 eapi，拿不到再用官方接口。
     */
    suspend fun getLyrics(songId: String): Lyrics2? {
        // Blank ids return null before any request.
        if (songId.isBlank()) return null

        // A non-numeric id skips the eapi path and goes straight to the plain endpoint.
        val songIdLong = songId.toLongOrNull()
        if (songIdLong != null) {
            val form = linkedMapOf<String, Any>(
                "" to songIdLong,
                "" to "-1",
                "" to "-1",
                "" to "-1",
                "" to "-1"
            )

            val cookie = session.cookieHeader()
            val wack = eapiCrypto.request("/eapi/song/lyric/v1", form, false, cookie)
            // The logged body length is -1 when eapi returned nothing.
            val eapiMsg = "eapi id=" + songIdLong + " bodyLen=" + (wack?.length ?: -1)
            Log.d("NeteaseLyrics", eapiMsg)
            AppLogger.log(LogLevel.Debug, "NeteaseLyrics", eapiMsg)

            // The eapi result counts only when its main lyric is non-blank; otherwise control
            // falls through to the plain request, even if a translation was present.
            if (wack != null) {
                val lyricObj: JsonObject? = parseJsonObject(wack)
                if (lyricObj != null) {
                    val lrcObj: JsonObject? = lyricObj.get("") as? JsonObject
                    val lyric: String? = lrcObj?.get("lyric")?.jsonPrimitive?.contentOrNull
                    if (lyric != null && !lyric.isBlank()) {
                        // Blank translation or romanized text is turned into null, so Lyrics2
                        // never holds an empty string for them.
                        val trans: String? = (lyricObj.get("tlyric") as? JsonObject)
                            ?.get("lyric")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
                        val romaLrc: String? = (lyricObj.get("romalrc") as? JsonObject)
                            ?.get("lyric")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
                        return Lyrics2(lyric, trans, romaLrc)
                    }
                }
            }
        }

        val obj = getJson("https://music.163.com/api/song/lyric?id=" + songId + "")
        val officialMsg = "official id=" + songId + "" + (obj != null)
        Log.d("NeteaseLyrics", officialMsg)
        AppLogger.log(LogLevel.Debug, "NeteaseLyrics", officialMsg)

        // Parsed exactly like the eapi branch, so both sources give the same shape of result.
        if (obj != null) {
            val lrcObj: JsonObject? = obj.get("") as? JsonObject
            val lyric: String? = lrcObj?.get("lyric")?.jsonPrimitive?.contentOrNull
            if (lyric != null && !lyric.isBlank()) {
                val trans: String? = (obj.get("tlyric") as? JsonObject)
                    ?.get("lyric")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
                val romaLrc: String? = (obj.get("romalrc") as? JsonObject)
                    ?.get("lyric")?.jsonPrimitive?.contentOrNull?.takeUnless { it.isBlank() }
                return Lyrics2(lyric, trans, romaLrc)
            }
        }
        return null
    }

    /**
     * 收藏/取消收藏指定歌曲（喜欢歌单的增删）。
     */
    suspend fun updatePlaylistTrack(songId: String, like: Boolean): Boolean {
        // Fails early with false when there is no cookie or no playlist id can be found.
        val cookie = session.cookieHeader() ?: return false
        val playlistId = fetchFirstSongId() ?: return false

        // 从 Cookie 中取出所需键的值
        var token: String? = null
        // Takes the value of the first cookie pair whose name matches; if none matches, the form
        // field is sent as an empty string.
        for (part in cookie.split(*charArrayOf())) {
            val kv = part.trim().split(*charArrayOf(), limit = 2)
            if (kv.size == 2 && (kv[0].trim() == "" || kv[0].trim() == "")) {
                token = kv[1].trim()
                break
            }
        }
        val user_data = token ?: ""

        // like picks "add" or "del"; trackIds wraps the one id as a JSON array, for example
        // "[123]".
        val data = mapOf(
            "" to user_data,
            "" to if (like) "add" else "del",
            "trackId" to songId,
            "pid" to playlistId,
            "trackIds" to "[" + songId + "]",
            "imme" to "true"
        )

        val obj = postForm("https://music.163.com/api/playlist/manipulate/tracks", data) ?: return false
        // Success requires code 200; a missing code reads as -1, which gives false.
        return (obj.get("code")?.jsonPrimitive?.intOrNull ?: -1) == 200
    }

    /** 取用户第一个歌单（我喜欢的音乐）的 id，并缓存。 */
    suspend fun fetchFirstSongId(): String? {
        // A cached id returns without any network call; a null result is not cached, so later
        // calls retry the lookup.
        cachedSongId?.let { return it }
        return getUserPlaylists().firstOrNull()?.id?.also { cachedSongId = it }
    }

    /**
     * 拉取当前用户的歌单列表，首项通常是"我喜欢的音乐"。
     */
    suspend fun getUserPlaylists(): List<Playlist> {
        // Uses the stored user id first; otherwise loadUserProfile, which may persist the id, and
        // returns an empty list if both fail.
        var userId = session.prefs.getString("user_id", null)?.toLongOrNull()
        if (userId == null) {
            val profile = loadUserProfile()
            userId = profile?.userId?.toLongOrNull() ?: return emptyList()
        }

        // A single request for up to 200 playlists; there is no further paging.
        val obj = getJson("https://music.163.com/api/user/playlist?uid=" + userId + "&offset=0&limit=200")
        val playlists = (obj?.get("playlist") as? JsonArray) ?: return emptyList()
        // The label goes to raw index 0, so if the first item fails to parse, no returned playlist
        // carries it.
        return playlists.mapIndexedNotNull { idx, item ->
            val obj2 = item as? JsonObject ?: return@mapIndexedNotNull null
            val pl = parsePlaylist(obj2) ?: return@mapIndexedNotNull null
            // Compares the JSON text, so only an unquoted literal true matches; a string "true"
            // renders with quotes and does not.
            val subscribed = obj2.get("subscribed")?.toString() == "true"
            pl.copy(
                description = when {
                    idx == 0 -> "我喜欢的音乐"
                    subscribed -> ""
                    else -> ""
                }
            )
        }
    }

    /** 用户收藏的歌曲（我喜欢的歌单）。 */
    suspend fun getFavoriteSongs(): List<Song2> {
        // Reads up to 1000 tracks of the playlist cached by fetchFirstSongId.
        val playlistId = fetchFirstSongId() ?: return emptyList()
        return getPlaylistTracks(1000, playlistId)
    }

    /**
     * 拉取指定歌单的歌曲详情。
     */
    suspend fun getPlaylistTracks(limit: Int, playlistId: String): List<Song2> {
        // A limit of 0 or below returns every track. Duration converts seconds to milliseconds,
        // for example 215 becomes 215000. A missing track cover falls back to the playlist cover.
        // Availability flags and mvId are fixed values, not read from the track.
        val cookie = session.cookieHeader()
        val detail = radioApi.fetchPlaylist(playlistId, cookie) ?: return emptyList()
        val tracks = detail.tracks
        return tracks.take(if (limit <= 0) tracks.size else limit).map { track ->
            Song2(
                id = track.id.toString(),
                title = track.name,
                artist = track.artist,
                album = track.album,
                durationMs = track.durationSec * 1000L,
                coverUrl = track.coverUrl ?: detail.coverUrl,
                isAvailable = false,
                isUnavailable = false,
                mvId = 0L
            )
        }
    }

    /**
     * 歌单曲目分页：page 从 1 开始，每页 limit 首；歌单详情走 5 分钟缓存。
     */
    suspend fun playlistTracks(playlistId: String, page: Int, limit: Int): List<Song2> {
        // Page 1 starts at 0; page 3 with limit 20 starts at 40; page 0 or below counts as page 1.
        // The whole list is fetched on each call and then sliced, and a negative limit makes take
        // throw.
        val start = ((page - 1).coerceAtLeast(0)) * limit
        return getPlaylistTracks(0, playlistId).drop(start).take(limit)
    }

    /**
     * 获取推荐歌单（不强制登录），失败时返回空列表。
     */
    suspend fun getRecommendPlaylists(): List<Playlist> {
        // The count is fixed at 30; any failure gives an empty list.
        val obj = getJson("https://music.163.com/api/personalized/playlist?limit=30")
        val result = obj?.get("result") as? JsonArray ?: return emptyList()
        return result.mapNotNull { parsePlaylist(it as? JsonObject) }
    }

    /**
     * 每日推荐歌曲。
     */
    suspend fun getRecommendSongs(max: Int): List<Song2> {
        // Parsing happens before take(max), so entries that fail to parse do not use up the count.
        val obj = getJson("https://music.163.com/api/v3/discovery/recommend/songs")
        val data = obj?.get("data") as? JsonObject ?: return emptyList()
        val daily = (data.get("dailySongs") as? JsonArray) ?: return emptyList()
        return daily.mapNotNull { parseSong(it as? JsonObject) }.take(max)
    }

    /**
     * 私人 FM：通过登录后的 Cookie 拉取 FM 歌，带补歌逻辑。
     */
    suspend fun getPrivateFm(max: Int, mode: String, scene: String?): List<Song2> {
        // seen dedupes by id across batches. maxEmpty caps the number of requests at three times
        // max, so max 3 allows at most 9, and max 0 makes no request at all.
        val seen = HashSet<String>()
        val out = mutableListOf<Song2>()
        val maxEmpty = max * 3
        var emptyCount = 0

        // scene 非空才带 subMode
        var params = "?limit=$max"
        // A non-blank scene takes priority and mode is then ignored; other mode values add nothing
        // to the query.
        if (!scene.isNullOrBlank()) {
            params += "&mode=SCENE_RCMD&subMode=$scene"
        } else if (mode == "FAMILIAR" || mode == "EXPLORE") {
            params += "&mode=$mode"
        }
        val fetchUrl = "https://music.163.com/api/v1/radio/get$params"

        // emptyCount grows on every request, not only on empty ones. A whole batch is added at
        // once, so the result can exceed max, for example 2 songs plus a batch of 3 gives 5. The
        // loop stops at the first failed reply or non-array data.
        while (out.size < max && emptyCount < maxEmpty) {
            emptyCount += 1
            val body = getJson(fetchUrl) ?: break
            val data = body.get("data") as? JsonArray ?: break
            data.forEach { item ->
                val song = parseSong(item as? JsonObject) ?: return@forEach
                if (song.id.isNotBlank() && seen.add(song.id)) out.add(song)
            }
        }

        if (out.isEmpty()) return emptyList()

        // 诊断日志
        val preview = out.take(3).joinToString(" / ") { "${it.title}-${it.artist}" }
        val logMsg = "privateFm mode=" + mode + " scene=" + scene + "" + emptyCount + "" + out.size + "/" + max + "" + preview
        Log.d("NeteaseFm", logMsg)
        AppLogger.log(LogLevel.Debug, "NeteaseFm", logMsg)

        // The radio reply is enriched with song details before returning; fillSongDetails keeps
        // the list's order and length.
        return fillSongDetails(out)
    }

    /**
     * 歌曲喜欢（radio/like 接口），需已登录 Cookie。
     */
    suspend fun likeSong(songId: String, like: Boolean): Boolean {
        val cookie = session.cookieHeader()
        // A null or blank cookie returns false without any request.
        if (cookie.isNullOrBlank()) return false
        // like renders as "true" or "false" in the query.
        val obj = getJson("https://music.163.com/api/radio/like?alg=itembased&songId=" + songId + "&time=25&like=" + like)
            ?: return false
        return (obj.get("code")?.jsonPrimitive?.intOrNull ?: -1) == 200
    }

    /**
     * 上报播放完成。
     */
    suspend fun reportPlayLog(songId: String, durationMillis: Long) {
        // Silently does nothing without a cookie, since these headers have no anonymous fallback.
        val cookie = session.cookieHeader() ?: return
        // Converted to whole seconds with a floor of 1: 800 ms gives 0 and is sent as 1, while
        // 95500 ms gives 95.
        val duration = durationMillis / 1000L
        val logJson = """
            [{"action":"play","json":{"download":0,"end":"playend","id":"$songId","source":"list","sourceId":"0","time":"${if (duration < 1L) 1L else duration}","type":"song","wifi":0}}]
        """.trimIndent()
        try {
            // Sends its own headers rather than buildHeaders; the reply is ignored and any thrown
            // error is swallowed.
            httpClient.post(
                "https://music.163.com/api/feedback/weblog",
                mapOf("logs" to logJson),
                mapOf(
                    "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64)",
                    "Referer" to "https://music.163.com/",
                    "Cookie" to cookie
                )
            )
        } catch (e: Throwable) {
            return
        }
    }

    /**
     * 搜索歌曲：POST cloudsearch/pc，type=1。
     */
    suspend fun searchSongs(keyword: String, page: Int, limit: Int): List<Song2>? {
        // A blank keyword gives null, as does a failed request or a missing songs array, so only a
        // successful search yields a list.
        if (keyword.isBlank()) return null
        // Page 1 or below uses offset 0; page 2 with limit 30 uses offset 30.
        val safePage = if (page < 1) 1 else page
        val form = mapOf(
            "" to keyword,
            "type" to "1",
            "offset" to ((safePage - 1) * limit).toString(),
            "limit" to limit.toString()
        )
        val obj = postForm("https://music.163.com/api/cloudsearch/pc", form) ?: return null
        val resultObj = obj.get("result") as? JsonObject
        val arr = resultObj?.get("songs") as? JsonArray ?: return null
        return arr.mapNotNull { parseSong(it as? JsonObject) }
    }

    /**
     * Always the first page; a failure yields an empty list rather than the null used by
     * searchSongs.
     */
    suspend fun searchPlaylists(limit: Int, keyword: String): List<Playlist> {
        if (keyword.isBlank()) return emptyList()
        val form = mapOf(
            "" to keyword,
            "type" to "1000", // 歌单
            "offset" to "0",
            "limit" to limit.toString()
        )
        val obj = postForm("https://music.163.com/api/cloudsearch/pc", form) ?: return emptyList()
        val result = obj.get("result") as? JsonObject
        val arr = result?.get("playlists") as? JsonArray ?: return emptyList()
        return arr.mapNotNull { parsePlaylist(it as? JsonObject) }
    }

    /**
     * Artists without a numeric id are dropped; the cover tries two fields in turn.
     */
    suspend fun searchArtists(limit: Int, keyword: String): List<Artist> {
        if (keyword.isBlank()) return emptyList()
        val form = mapOf(
            "" to keyword,
            "type" to "100", // 歌手
            "offset" to "0",
            "limit" to limit.toString()
        )
        val obj = postForm("https://music.163.com/api/cloudsearch/pc", form) ?: return emptyList()
        val result = obj.get("result") as? JsonObject
        val arr = result?.get("artists") as? JsonArray ?: return emptyList()
        return arr.mapNotNull {
            val o = it as? JsonObject ?: return@mapNotNull null
            val id = o.get("")?.jsonPrimitive?.longOrNull?.toString() ?: return@mapNotNull null
            val img = o.get("")?.jsonPrimitive?.contentOrNull
                ?: o.get("")?.jsonPrimitive?.contentOrNull
            val name = o.get("name")?.jsonPrimitive?.contentOrNull ?: ""
            val coverImgUrl = appendImageParam(300, toHttps(img))
            // Song count prefers musicSize, then songSize, then 0.
            val songSize = o.get("musicSize")?.jsonPrimitive?.intOrNull
                ?: o.get("songSize")?.jsonPrimitive?.intOrNull ?: 0
            val albumSize = o.get("albumSize")?.jsonPrimitive?.intOrNull ?: 0
            Artist(songSize = songSize, albumSize = albumSize, id = id, name = name, coverUrl = coverImgUrl)
        }
    }

    /** 拉取推荐歌单标签分类。 */
    suspend fun getPlaylistCategories(): List<CatalogueGroup> {
        // categories maps each category key to a group title. Each sub entry is filed under its
        // resolved title, and an unknown key files it under an empty title. mutableMapOf keeps
        // insertion order, so groups appear in the order first seen.
        val obj = getJson("https://music.163.com/api/playlist/catalogue")
        val categories = obj?.get("categories") as? JsonObject ?: return emptyList()
        val groupTitle = mutableMapOf<String, MutableList<String>>()
        (obj.get("sub") as? JsonArray)?.forEach {
            val o = it as? JsonObject ?: return@forEach
            val name = o.get("name")?.jsonPrimitive?.contentOrNull ?: return@forEach
            val cat = o.get("category")?.jsonPrimitive?.contentOrNull ?: return@forEach
            val sub = categories.get(cat)?.jsonPrimitive?.contentOrNull ?: ""
            groupTitle.getOrPut(sub) { mutableListOf() }.add(name)
        }
        return groupTitle.entries.map { CatalogueGroup(it.key, it.value) }
    }

    /** 按标签分页拉取推荐歌单。 */
    suspend fun getPlaylistsByCategory(tag: String?, page: Int, pageSize: Int): List<Playlist> {
        // Null, blank or padded tags are trimmed, and empty ones collapse to the same fallback
        // value.
        val catName = tag?.trim()?.takeIf { it.isNotEmpty() && it != "" } ?: ""
        // Same page arithmetic as playlistTracks: page 2 with pageSize 35 gives offset 35.
        val start = ((page - 1).coerceAtLeast(0)) * pageSize
        // URLEncoder encodes a space as "+", which is then rewritten to "%20", so "Hip Hop" is
        // sent as "Hip%20Hop".
        val encoded = URLEncoder.encode(catName, "UTF-8")
        val url = "https://music.163.com/api/playlist/list?cat=" + encoded.replace("+", "%20") +
                "&order=hot&limit=" + pageSize + "&offset=" + start
        val obj = getJson(url)
        val arr = obj?.get("playlists") as? JsonArray ?: return emptyList()
        return arr.mapNotNull { parsePlaylist(it as? JsonObject) }
    }

}

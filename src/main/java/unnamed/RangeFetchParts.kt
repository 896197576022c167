package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

// FileRangeDownloader's names (R8 and others) for what the download queue already has.

/** The owner of a range fetch: the download writer, whose client makes the request. */
typealias el1 = PauseToggle

/** The store a finished download is recorded in: the download cache manager. */
typealias xr2 = DownloadCacheManager

typealias NetworkClient = OkHttpClient

/** A call of [client] for [request] (okhttp's RealCall as R8 left it). */
fun pq3(client: NetworkClient, request: Request): Call = client.newCall(request)

/** The built request of a builder. */
fun RangeCall(builder: Request.Builder): Request = builder.build()

fun Request.builder(): Request.Builder = newBuilder()

/** The DAO that holds the CachedSongs rows. */
fun CybeNorDatabase.chunkDao(): LibraryDao = libraryDao()

/** LibraryDao's insert blocks (kind 2 inserts a CachedSongs row). */
typealias RetryLambda = LambdaDispatcher

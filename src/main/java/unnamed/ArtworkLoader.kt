package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the cover of a track as a bitmap no larger than the requested size: the cover file or
 * content URI when there is one, else the picture embedded in the audio file.
 */
class ArtworkLoader(@JvmField val context: Context) {

    companion object {
        /**
         * The cover of the given track, remembered across recompositions and loaded again when
         * the cover, the file or the id changes; null until it is loaded or when there is none.
         */
        @JvmStatic
        fun rememberArtwork(coverUri: String?, filePath: String?, size: Int, id: Int, composer: ComposerImpl, changed: Int): Bitmap? {
            val key = listOf(coverUri, filePath, id)
            val keyChanged = composer.changed(key)
            var state = composer.rememberedValue()
            if (keyChanged || state === ComposerSentinels.EMPTY) {
                state = MutableStateHolder(null)
                composer.updateRememberedValue(state)
            }
            val holder = state as MutableStateHolder
            val task: suspend CoroutineScope.() -> Unit = {
                holder.setValue(withContext(Dispatchers.IO) { load(coverUri, filePath, size) })
            }
            @Suppress("UNCHECKED_CAST")
            Effects.launchedEffect(task as Function2<Any?, Any?, Any?>, composer, key)
            return holder.getValue() as Bitmap?
        }

        @JvmStatic
        fun load(coverUri: String?, filePath: String?, size: Int): Bitmap? {
            val bytes = runCatching {
                when {
                    coverUri.isNullOrBlank() -> null
                    // credentials in the URL become Basic auth, as the range reads do
                    coverUri.startsWith("http://") || coverUri.startsWith("https://") -> UrlAuth.splitAuth(coverUri).let { (url, auth) ->
                        java.net.URL(url).openConnection().apply { auth?.let { setRequestProperty("Authorization", it) } }.getInputStream().use { it.readBytes() }
                    }
                    coverUri.startsWith("file://") -> java.io.File(Uri.parse(coverUri).path ?: "").readBytes()
                    else -> java.io.File(coverUri).takeIf { it.isFile }?.readBytes()
                }
            }.getOrNull() ?: embedded(filePath) ?: return null
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            var sample = 1
            while (size > 0 && (bounds.outWidth / (sample * 2) >= size || bounds.outHeight / (sample * 2) >= size)) sample *= 2
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
        }

        private fun embedded(filePath: String?): ByteArray? {
            if (filePath.isNullOrBlank()) return null
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(filePath)
                retriever.embeddedPicture
            } catch (e: Throwable) {
                null
            } finally {
                runCatching { retriever.release() }
            }
        }
    }
}

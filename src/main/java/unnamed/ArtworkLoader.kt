package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the cover of a track as a bitmap of about the requested size, through CoverLoader. */
class ArtworkLoader(@JvmField val context: Context) {

    companion object {
        /**
         * The cover of the given track (CoverLoader: the cover file, URL or content URI, the saved
         * remote cover, else the picture embedded in the audio file), remembered across
         * recompositions and loaded again when the cover, the file or the id changes; null until it
         * is loaded or when there is none.
         */
        @JvmStatic
        fun rememberArtwork(coverUri: String?, filePath: String?, size: Int, id: Int, composer: ComposerImpl, changed: Int): Bitmap? {
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            val key = listOf(coverUri, filePath, id)
            val keyChanged = composer.changed(key)
            var state = composer.rememberedValue()
            if (keyChanged || state === ComposerSentinels.EMPTY) {
                state = MutableStateHolder(null)
                composer.updateRememberedValue(state)
            }
            val holder = state as MutableStateHolder
            val task: suspend CoroutineScope.() -> Unit = {
                holder.setValue(withContext(Dispatchers.IO) { CoverLoader(id, size, null, context, coverUri, filePath).invokeSuspend(Unit) as? Bitmap })
            }
            @Suppress("UNCHECKED_CAST")
            Effects.launchedEffect(task as Function2<Any?, Any?, Any?>, composer, key)
            return holder.getValue() as Bitmap?
        }
    }
}

package unnamed

import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * The runnables R8 merged into one class, picked by [kind] (the first commit's SwitchTask.java is a
 * copy of media3's own ones and stays out). Kind 9 is FfmpegTextRenderer's cue delivery: its text
 * output gets the cue list first and then the cue group.
 */
class SwitchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            9 -> {
                val renderer = first as FfmpegTextRenderer
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                renderer.textOutput.onCues(second as List<Cue>)
                renderer.textOutput.onCues(third as CueGroup)
            }
        }
    }
}

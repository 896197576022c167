package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Pauses playback when the audio output becomes noisy (headphones unplugged). */
class NoisyReceiver(private val controller: PlaybackController, private val kind: Byte) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.media.AUDIO_BECOMING_NOISY") controller.player.pause()
    }
}

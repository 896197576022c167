package unnamed

import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.cybenor.music.kt.data.service.MediaPlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The media session callback of MediaPlaybackService (kind 22): every controller may send the two
 * custom commands of the notification buttons, which toggle the desktop lyric and the favourite
 * state of the current track.
 */
class ServiceDelegate(@JvmField val owner: Any?, @JvmField val kind: Byte) : MediaSession.Callback {

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
            .add(SessionCommand("cybenor.custom.LYRICS", Bundle.EMPTY))
            .add(SessionCommand("cybenor.custom.FAVORITE", Bundle.EMPTY))
            .build()
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(commands)
            .build()
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        val service = owner as MediaPlaybackService
        when (customCommand.customAction) {
            // The desktop lyric's switch, as on its settings row (BranchingTask kind 22): without the
            // draw-over-apps permission its settings page opens and the lyric stays off.
            "cybenor.custom.LYRICS" ->
                BranchingTask(BranchHolder(service.getDesktopLyric(), service), StateFactory.mutableStateOf(false), service, 22.toByte()).invoke()
            "cybenor.custom.FAVORITE" -> {
                val current = service.getController().state.value.current
                    ?: return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                val key = current.sourceKey
                if (key != null && key.startsWith("netease:")) {
                    // NetEase tracks toggle the account's like; the buttons are rebuilt afterwards.
                    service.serviceScope.launch {
                        runCacheRefreshCase2(service.sessionDao!!, key.removePrefix("netease:"))
                        service.startPlaybackLoop()
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    service.serviceScope.launch(block = ServiceTaskCoroutine(service, current) as suspend CoroutineScope.() -> Unit)
                }
            }
            else -> return super.onCustomCommand(session, controller, customCommand, args)
        }
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
}

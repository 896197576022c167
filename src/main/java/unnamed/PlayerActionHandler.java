/*
 * One class serves as several callback types, with a byte variant fixed at construction choosing
 * what each method does. accept sends one player command to an ExoPlayerWrapper, and invoke
 * notifies a PlayerEventListener. handleEvent checks threads, queues an event or posts a task,
 * while applyRemoteCommand and applyMediaItems forward to their targets. Most resolveCreation
 * variants throw after a null check; only variant 17 returns a completed future.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;

import java.util.List;
import java.util.Objects;

public final class PlayerActionHandler implements Consumer2, SessionEventTask, ProgressiveMediaExtractor.Factory, PlayerItemsTask, SessionStubAction, ListenerEvent, ResultListener {
   // Selects which action this shared implementation performs
   public final byte variant;

   /**
    * Ignores the variant, so every instance answers this factory call the same way.
    */
   @Override
   public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
      return MediaParserExtractorAdapter.a(playerId);
   }

   public PlayerActionHandler(byte variant) {
      this.variant = variant;
   }

   /**
    * Both arguments are ignored; this form always yields variant 17, the only variant for which
    * resolveCreation returns a value.
    */
   public PlayerActionHandler(String command, CommandArgs args) {
      this.variant = 17;
   }

   @Override
   public void accept(Object target) {
      byte variant = this.variant;
      ExoPlayerWrapper player = (ExoPlayerWrapper)target;
      // Each listed variant maps to one player call; any other variant, including those meant for
      // the other methods, pauses the player.
      switch(variant) {
      case 12:
         player.mute();
         return;
      case 13:
         player.seekToNextMediaItem();
         return;
      case 14:
         player.increaseDeviceVolume();
         return;
      case 15:
         player.seekToPreviousMediaItem();
         return;
      case 18:
         player.decreaseDeviceVolume();
         return;
      case 22:
         player.unmute();
         return;
      case 24:
         player.seekToDefaultPosition();
         return;
      case 25:
         player.prepare();
         return;
      case 27:
         player.clearMediaItems();
         return;
      default:
         player.pause();
         return;
      }
   }

   @Override
   public void applyMediaItems(ExoPlayerWrapper player, SessionControllerInfo controller, List items) {
      // Both branches add the items, so the variant makes no difference here.
      switch(this.variant) {
      case 19:
         player.addMediaItems(items);
         return;
      default:
         player.addMediaItems(items);
         return;
      }
   }

   @Override
   public void applyRemoteCommand(RemoteControllerCallback callback, int command) throws RemoteException {
      // Variants 7 and 8 only null-check the callback and send nothing; every other variant
      // forwards the command.
      switch(this.variant) {
      case 7:
         callback.getClass();
         return;
      case 8:
         callback.getClass();
         return;
      default:
         callback.sendCommand(command);
      }
   }

   @Override
   public void handleEvent(SessionEventSource source) {
      switch(this.variant) {
      // Runs only when the source is ready; the looper comparison makes checkState fail unless the
      // call is on the session handler's thread.
      case 2:
         if (source.isReady()) {
            SessionHandle handle = source.session;
            handle.getClass();
            boolean onHandlerThread;
            if (Looper.myLooper() == handle.handler.getLooper()) {
               onHandlerThread = true;
            } else {
               onHandlerThread = false;
            }

            Checks.checkState(onHandlerThread);
            handle.callback.getClass();
         }
         break;
      case 3:
         source.listeners.queueEvent(26, new Unreachable((byte)11));
         break;
      case 4:
         SessionHandle handle = source.session;
         Objects.requireNonNull(handle);
         // The work is posted to the session handler rather than run here, using a runnable built
         // with variant 16.
         handle.post(new SessionTaskRunnable(handle, (byte)16));
         break;
      default:
         // Variants other than 2, 3 and 4 are rejected with ClassCastException.
         throw new ClassCastException();
      }

   }

   @Override
   public void invoke(Object target) {
      PlayerEventListener listener = (PlayerEventListener)target;
      // Variant 0 reports playback state 1; every other variant reports a volume of 0.
      switch(this.variant) {
      case 0:
         listener.onPlaybackStateChanged(1);
         break;
      default:
         listener.onVolumeChanged(0.0F);
      }

   }

   @Override
   public Object resolveCreation(MediaSessionCore session, SessionControllerInfo controller, int index) {
      switch(this.variant) {
      case 10:
         session.getClass();
         throw new ClassCastException();
      case 11:
         session.getClass();
         throw new ClassCastException();
      case 16:
         session.getClass();
         throw new ClassCastException();
      // Prepares the controller first, then returns an already completed future holding result
      // code -6.
      case 17:
         SessionCallbacks callbacks = session.callbacks;
         session.prepareController(controller);
         callbacks.getClass();
         return FutureUtils.immediateFuture(new CommandResult(-6));
      case 21:
         session.getClass();
         throw new ClassCastException();
      case 23:
         session.getClass();
         throw new ClassCastException();
      case 26:
         session.getClass();
         throw new ClassCastException();
      default:
         // After a null check on the session, every other variant throws ClassCastException.
         session.getClass();
         throw new ClassCastException();
      }
   }
}

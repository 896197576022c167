/*
 * Session command that applies one player action, chosen by the mode byte, on behalf of a
 * controller. Every branch except mode 6 first calls checkThread on the session before touching
 * its player; mode 6 hands the request to handlePlayRequest instead.
 */
package unnamed;

public final class SessionCommandHandler implements SessionCommandAction {
   public final byte mode;
   public final SessionHolder2 holder;

   /**
    * This constructor always sets mode 1.
    */
   public SessionCommandHandler(SessionHolder2 holder, ServiceHandle handle) {
      this.mode = 1;
      this.holder = holder;
   }

   public final void invoke(ControllerInfo controller) {
      byte mode = this.mode;
      SessionHolder2 holder = this.holder;
      MediaSessionImpl impl = holder.impl;
      ExoPlayerWrapper player;
      switch(mode) {
      case 0:
         impl.checkThread();
         player = impl.player;
         // Toggle: start playback when shouldStartPlayback allows it, otherwise pause if the
         // player exists and command 1 is available; with neither, nothing happens.
         if(Constants.shouldStartPlayback(player, impl.playerCommands)) {
            Constants.startPlayback(player);
            return;
         }

         if(player != null && player.isCommandAvailable(1)) {
            player.pause();
            return;
         }
         break;
      case 1:
         impl.checkThread();
         // Acts only when a player is attached; the controller is then reported through
         // notifyConnection.
         if(impl.player.getPlayerOrNull() != null) {
            MediaSessionCallback callback = impl.callback;
            impl.notifyConnection(controller);
            callback.getClass();
            ImmediateFutures.immediateFuture(new SessionError(-6));
            return;
         }
         break;
      case 2:
         impl.checkThread();
         impl.player.seekToPrevious();
         return;
      case 3:
         impl.checkThread();
         impl.player.seekToPreviousMediaItem();
         return;
      case 4:
         impl.checkThread();
         impl.player.seekToNext();
         return;
      case 5:
         impl.checkThread();
         impl.player.seekBack();
         return;
      case 6:
         // Passes true to handlePlayRequest and does no thread check here.
         impl.handlePlayRequest(controller, true);
         return;
      case 7:
         impl.checkThread();
         impl.player.prepare();
         return;
      case 8:
         impl.checkThread();
         impl.player.stop();
         return;
      case 9:
         impl.checkThread();
         impl.player.seekToNextMediaItem();
         return;
      case 10:
         impl.checkThread();
         impl.player.seekForward();
         return;
      default:
         // Any mode above 10 only pauses, and only when the player exists and reports command 1
         // available.
         impl.checkThread();
         player = impl.player;
         if(player != null && player.isCommandAvailable(1)) {
            player.pause();
            return;
         }
      }

   }

   public SessionCommandHandler(SessionHolder2 holder, byte mode) {
      this.mode = mode;
      this.holder = holder;
   }
}

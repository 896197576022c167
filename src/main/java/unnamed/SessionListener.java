/*
 * Connects one playback session's events to its MediaSessionService. A custom command can mark the
 * session's notification as dismissed in the tracker. Disconnect, session close, removal and some
 * player events each end by calling the service's m method with this session and false.
 * removeSession first calls n when h reports true for the session.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class SessionListener implements SessionEventHandler, PlayerEventListener {
   public final SessionNotificationTracker tracker;
   public final MediaSessionService service;
   public final PlaybackSession session;

   public SessionListener(SessionNotificationTracker tracker, MediaSessionService service, PlaybackSession session) {
      this.tracker = tracker;
      this.service = service;
      this.session = session;
   }

   // Marks the notification of this session as dismissed when the matching command arrives
   @Override
   public final ResultFuture onCustomCommand(CustomCommand command) {
      int resultCode;
      // Returns code 0 for this action whether or not the tracker holds a state for the session;
      // any other action gets -6.
      if (command.action.equals("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY")) {
         PlaybackSession session = this.session;
         SessionNotificationState state = (SessionNotificationState)this.tracker.sessionStates.get(session);
         if (state != null) {
            state.dismissed = true;
         }

         resultCode = 0;
      } else {
         resultCode = -6;
      }

      return FutureUtils.immediateFuture(new CommandResult(resultCode));
   }

   @Override
   public final void onDisconnect() {
      PlaybackSession session = this.session;
      this.service.m(session, false);
   }

   @Override
   public final void onEvents(PlaybackPlayer player, PlayerEvents events) {
      // Only events whose flags contain any of 4, 5, 14 or 0 cause the call; other events are
      // ignored.
      int[] eventTypes = new int[]{4, 5, 14, 0};
      if (events.flags.containsAny(eventTypes)) {
         this.service.m(this.session, false);
      }

   }

   @Override
   public final void onSessionClosed() {
      PlaybackSession session = this.session;
      this.service.m(session, false);
   }

   @Override
   public final void removeSession() {
      MediaSessionService service = this.service;
      PlaybackSession session = this.session;
      // The h check gates n, but m runs after it in every case.
      if (service.h(session)) {
         service.n(session);
      }

      service.m(session, false);
   }
}

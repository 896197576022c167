/*
 * Default callback behaviour for session connection, media item validation and custom commands.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public interface MediaSessionCallback {
   /**
    * The first call stores an accepting result with default command sets on the request, so later
    * calls return that same object; its extras carry a true flag saying this callback was not
    * overridden.
    */
   default SessionResult onConnect(ConnectionRequest connectionRequest, ControllerInfo controllerInfo) {
      SessionResult result = connectionRequest.result;
      if (result == null) {
         Bundle extras = new Bundle();
         extras.putBoolean("androidx.media3.session.CALLBACK_NOT_IMPLEMENTED", true);
         return connectionRequest.result = new SessionResult(true, SessionCommandSet.DEFAULT, PlayerCommandSet.DEFAULT, null, null, extras);
      }

      return result;
   }

   /**
    * Fails on the first item without metadata; otherwise, including for an empty list, the list
    * itself is returned in a completed future.
    */
   static ListenableResult validateItems(List list) {
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         if (((MediaItemData)iterator.next()).metadata == null) {
            return ImmediateFutures.immediateFailedFuture(new UnsupportedOperationException());
         }
      }

      return ImmediateFutures.immediateFuture(list);
   }

   default ListenableResult2 onCustomCommand(ConnectionRequest connectionRequest, ControllerInfo controllerInfo, CustomLayout customLayout, Bundle bundle) {
      // Every custom command gets an immediately completed future holding error code -6.
      return ImmediateFutures.immediateFuture(new SessionError(-6));
   }
}

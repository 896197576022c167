/*
 * Turns a binder-delivered list of Bundles into media items tagged with the calling controller's
 * uid and hands them to the session's addItems, whose result is returned. Every mode branch runs
 * the same parse, build and add steps, so the mode byte does not change behaviour. Any
 * RuntimeException while parsing or converting is logged and returned as an already-failed future,
 * and addItems is then not called.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class AddItemsFromBundles implements SessionStubAction {
   public final byte mode;
   public final IBinder binder;

   public AddItemsFromBundles(IBinder binder, byte mode) {
      this.mode = mode;
      this.binder = binder;
   }

   /**
    * commandCode is not read; the returned object is either the session's addItems result or a
    * failed future.
    */
   public final Object invoke(MediaSessionImpl session, ControllerInfo controller, int commandCode) {
      byte mode = this.mode;
      IBinder binder = this.binder;
      ConfigSet mediaItems;
      switch(mode) {
      case 0:
         try {
            // Unpacks the Bundle list carried by the binder; a failure here is caught below just
            // like a bad item.
            List bundles = BundleUtil.parseBundles(binder);
            MediaItemListBuilderImpl builder = un1.i();

            for(int i = 0; i < bundles.size(); ++i) {
               Bundle bundle = (Bundle)bundles.get(i);
               // Throws NullPointerException on a null list entry, which the catch turns into a
               // failed future instead of skipping the entry.
               bundle.getClass();
               // The controller's uid goes into each item, so items built for different callers
               // are not interchangeable.
               builder.add(MediaItemData.fromBundle(controller.uid, bundle));
            }

            mediaItems = builder.build();
         } catch (RuntimeException e) {
            // One malformed Bundle fails the whole batch; no partial list reaches the session.
            Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
            return ImmediateFutures.immediateFailedFuture(e);
         }

         return session.addItems(controller, mediaItems);
      case 1:
         try {
            List bundles = BundleUtil.parseBundles(binder);
            MediaItemListBuilderImpl builder = un1.i();

            for(int i = 0; i < bundles.size(); ++i) {
               Bundle bundle = (Bundle)bundles.get(i);
               bundle.getClass();
               builder.add(MediaItemData.fromBundle(controller.uid, bundle));
            }

            mediaItems = builder.build();
         } catch (RuntimeException e) {
            Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
            return ImmediateFutures.immediateFailedFuture(e);
         }

         return session.addItems(controller, mediaItems);
      default:
         try {
            List bundles = BundleUtil.parseBundles(binder);
            MediaItemListBuilderImpl builder = un1.i();

            for(int i = 0; i < bundles.size(); ++i) {
               Bundle bundle = (Bundle)bundles.get(i);
               bundle.getClass();
               builder.add(MediaItemData.fromBundle(controller.uid, bundle));
            }

            mediaItems = builder.build();
         } catch (RuntimeException e) {
            Logger.warn("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
            return ImmediateFutures.immediateFailedFuture(e);
         }

         return session.addItems(controller, mediaItems);
      }
   }
}

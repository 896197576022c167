/*
 * Binder interface delivering invalidation notices for named tables; its descriptor is built by
 * turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback"
      .replace('$', '.');

   void onInvalidation(String[] tables) throws RemoteException;
}

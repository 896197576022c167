/*
 * A data source that never delivers data. open always throws an IOException, rethrown unchecked;
 * read throws UnsupportedOperationException; and the listener, close and getUri calls do nothing
 * or return null.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements StreamSource {
   public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

   @Override
   public final void addTransferListener(TransferCallback listener) {
   }

   @Override
   public final void close() {
   }

   @Override
   public final Uri getUri() {
      return null;
   }

   @Override
   public final long open(SourceSpec spec) {
      throw sneakyThrow(new IOException("PlaceholderDataSource cannot be opened"));
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) {
      throw new UnsupportedOperationException();
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the checked exception escapes as itself; the RuntimeException
      // return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}

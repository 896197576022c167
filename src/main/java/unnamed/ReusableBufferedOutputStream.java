/*
 * Buffered output stream that can be pointed at a new target after it is closed, so one buffer is
 * reused across many underlying streams.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {

  public boolean closed;

  public ReusableBufferedOutputStream(OutputStream outputStream, int i) {
    super(outputStream, i);
  }

  public ReusableBufferedOutputStream(OutputStream outputStream) {
    super(outputStream);
  }

  /**
   * The stream is marked closed first. The wrapped stream is closed even if flushing failed, and
   * the first failure is rethrown unchecked, so a flush error takes precedence over a close error.
   */
  @Override
  public final void close() {
    try {
      this.closed = true;
      Throwable th;
      try {
        flush();
        th = null;
      } catch (Throwable th2) {
        th = th2;
      }
      try {
        this.out.close();
      } catch (Throwable th3) {
        if (th == null) {
          th = th3;
        }
      }
      if (th != null) {
        String str = Constants.DEVICE_INFO;
        throw th;
      }
    } catch (Throwable th4) {
      throw sneakyThrow(th4);
    }
  }

  public final void reuse(OutputStream outputStream) {
    // Reuse requires the closed flag to be set. Resetting count discards any bytes still in the
    // buffer, which can be left there only if the flush during close failed.
    GeometryHelpers.checkStateCondition(this.closed);
    this.out = outputStream;
    this.count = 0;
    this.closed = false;
  }

  // Rethrows any throwable unwrapped, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * OkHttp request body that sends the first contentLength bytes of a held array, labelled with the
 * given media type.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
  public final MediaType contentType;
  public final int contentLength;

  public final byte[] bytes;

  public ByteArrayRequestBody(MediaType mediaType, int i, byte[] bArr) {
    this.contentType = mediaType;
    this.contentLength = i;
    this.bytes = bArr;
  }

  @Override
  public final long contentLength() {
    return this.contentLength;
  }

  @Override
  public final MediaType contentType() {
    return this.contentType;
  }

  @Override
  public final void writeTo(BufferedSink sink) throws IOException {
    // Exactly contentLength bytes are written from offset 0, so the length must not exceed the
    // array size.
    byte[] bArr = this.bytes;
    bArr.getClass();
    // A closed sink is passed to ErrorReporter with the message "closed" instead of being written;
    // emitCompleteSegments then pushes full buffered segments on to the underlying sink.
    if (!sink.isOpen()) {
      ErrorReporter.throwIllegalState("closed");
    } else {
      sink.write(bArr, 0, this.contentLength);
      sink.emitCompleteSegments();
    }
  }
}

package unnamed;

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
  public final void writeTo(RealBufferedSink sink) {
    byte[] bArr = this.bytes;
    bArr.getClass();
    if (sink.closed) {
      ErrorReporter.throwIllegalState("closed");
    } else {
      sink.buffer.write(this.contentLength, bArr);
      sink.emitCompleteSegments();
    }
  }
}

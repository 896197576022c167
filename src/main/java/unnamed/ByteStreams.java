/*
 * Reads a whole InputStream into one byte array. It fills a queue of chunks that grow in size,
 * then joins them into an array of exactly the number of bytes read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {

  static {
    new NullOutputStream();
  }

  /**
   * Builds an array of length i. The first chunk is returned as is when its length is already i;
   * otherwise it is copied and widened, and later chunks fill the remaining bytes in order. An
   * empty queue gives an empty array.
   */
  public static byte[] joinChunks(ArrayDeque arrayDeque, int i) {
    if (arrayDeque.isEmpty()) {
      return new byte[0];
    }
    byte[] bArr2 = (byte[]) arrayDeque.remove();
    if (bArr2.length == i) {
      return bArr2;
    }
    int length = i - bArr2.length;
    byte[] copyOf = Arrays.copyOf(bArr2, i);
    while (length > 0) {
      byte[] bArr3 = (byte[]) arrayDeque.remove();
      int min = Math.min(length, bArr3.length);
      System.arraycopy(bArr3, 0, copyOf, i - length, min);
      length -= min;
    }
    return copyOf;
  }

  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    inputStream.getClass();
    ArrayDeque arrayDeque = new ArrayDeque(20);
    // highestOneBit(0) is 0, so this evaluates to max(128, 0) = 128, the first chunk size.
    int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
    int i = 0;
    while (i < 2147483639) {
      int min2 = Math.min(min, 2147483639 - i);
      byte[] bArr = new byte[min2];
      arrayDeque.add(bArr);
      int i2 = 0;
      while (i2 < min2) {
        int read = inputStream.read(bArr, i2, min2 - i2);
        if (read == -1) {
          // At end of stream, i is the total number of bytes read, so the join trims the last,
          // partly filled chunk.
          return joinChunks(arrayDeque, i);
        }
        i2 += read;
        i += read;
      }
      // Chunks grow fourfold below 4096 and then double: 128, 512, 2048, 8192, 16384, and so on.
      min = FlowRunner.saturatedCast(min * (min < 4096 ? 4L : 2L));
    }
    // At the size cap, one extra read shows whether the stream really ended. If more data remains,
    // the result cannot fit in one array and an OutOfMemoryError is thrown.
    if (inputStream.read() == -1) {
      return joinChunks(arrayDeque, 2147483639);
    }
    throw new OutOfMemoryError("input is too large to fit in a byte array");
  }
}

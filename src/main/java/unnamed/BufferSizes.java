/*
 * Fixed list of six sizes: 0, then powers of two from 256 up to 4096.
 */
package unnamed;

import java.util.List;

public abstract class BufferSizes {
  public static final List SIZES =
      kotlin.collections.ArraysKt.asList(
          new Integer[] {Integer.valueOf(0), 256, 512, 1024, 2048, 4096});
}

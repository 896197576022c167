/*
 * Interface for a sized source of bytes that are read into a caller's array at an offset.
 */
package unnamed;

public interface ByteSource {
  abstract int size();

  abstract int readInto(int offset, byte[] dst);
}

/*
 * Frame offset holder that adds a mutable byte offset to OffsetBase.
 */
package unnamed;

public final class ByteOffsetHolder extends OffsetBase {
    public long byteOffset;
}

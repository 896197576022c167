/*
 * Reads a fixed 24-byte record header from a byte array at a given offset into four public fields.
 */
package unnamed;

public final class ChunkHeader implements ByteParsable {
    public int key;
    public byte[] guid;
    public int count;
    public int size;

    @Override
    public final int parseFrom(byte[] input, int offset, int size) {
        // 布局：整数(4字节) + 16 字节块 + 两个短整数(各2字节)，共 24 字节
        this.key = ReflectionUtils.readInt(offset, input);
        // guid must already refer to an array of at least 16 bytes, and input must reach offset +
        // 20, or arraycopy throws.
        System.arraycopy(input, offset + 4, this.guid, 0, 16);
        this.count = ReflectionUtils.readShort(offset + 20, input);
        this.size = ReflectionUtils.readShort(offset + 22, input);
        return offset + 24 - offset; // 返回消耗的字节数
    }
}

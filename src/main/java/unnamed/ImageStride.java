package unnamed;

public final class ImageStride
{
    public short width;
    public short height;
    public byte format;
    public int headerSize;
    public int bitCount;
    public int length;
    public int dataSize;
    public Helpers helpers;
    public boolean packed;
    public boolean flipped;

    public final int byteCount() {
        if (this.packed) {
            return (this.width / 8 - (this.bitCount - 1) / 8) * this.bitCount;
        }
        return this.bitCount * this.length / 8;
    }
}

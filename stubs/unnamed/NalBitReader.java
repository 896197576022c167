// Stand-in for media3's ParsableNalUnitBitArray, written for this program: a bit reader over a NAL unit that skips emulation prevention bytes.
package unnamed;

public final class NalBitReader {
    private final byte[] data;
    private final int byteLimit;
    private int byteOffset;
    public int bitOffset;

    public NalBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.byteLimit = limit;
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset += shouldSkipByte(byteOffset + 1) ? 2 : 1;
        }
    }

    public void skipBits(int count) {
        int oldByteOffset = byteOffset;
        int numBytes = count / 8;
        byteOffset += numBytes;
        bitOffset += count - numBytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
            if (shouldSkipByte(i)) {
                byteOffset++;
                i += 2;
            }
        }
    }

    public boolean canReadBits(int count) {
        int oldByteOffset = byteOffset;
        int numBytes = count / 8;
        int newByteOffset = byteOffset + numBytes;
        int newBitOffset = bitOffset + count - numBytes * 8;
        if (newBitOffset > 7) {
            newByteOffset++;
            newBitOffset -= 8;
        }
        for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < byteLimit; i++) {
            if (shouldSkipByte(i)) {
                newByteOffset++;
                i += 2;
            }
        }
        return newByteOffset < byteLimit || (newByteOffset == byteLimit && newBitOffset == 0);
    }

    public boolean readBit() {
        boolean value = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return value;
    }

    public int readBits(int count) {
        int value = 0;
        bitOffset += count;
        while (bitOffset > 8) {
            bitOffset -= 8;
            value |= (data[byteOffset] & 0xFF) << bitOffset;
            byteOffset += shouldSkipByte(byteOffset + 1) ? 2 : 1;
        }
        value |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        value &= 0xFFFFFFFF >>> (32 - count);
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += shouldSkipByte(byteOffset + 1) ? 2 : 1;
        }
        return value;
    }

    public int readUnsignedExpGolomb() {
        return readExpGolombCodeNum();
    }

    public int readSignedExpGolomb() {
        int codeNum = readExpGolombCodeNum();
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    private int readExpGolombCodeNum() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    private boolean shouldSkipByte(int offset) {
        return 2 <= offset && offset < byteLimit && data[offset] == 3 && data[offset - 2] == 0
                && data[offset - 1] == 0;
    }
}

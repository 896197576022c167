// Stand-in for media3's ParsableByteArray as the copied MP4 metadata helpers in AppUtils name it,
// written for this program: big-endian reads from a byte array at a moving position.
package unnamed;

import java.nio.charset.StandardCharsets;

public class CssInput {
    final byte[] data;
    int position;

    public CssInput(byte[] data) {
        this.data = data;
    }

    /** readInt: a box size or type. */
    public int readSize() {
        return readInt();
    }

    public int readInt() {
        return readByte() << 24 | readByte() << 16 | readByte() << 8 | readByte();
    }

    /** readUnsignedByte */
    public int readByte() {
        return data[position++] & 0xFF;
    }

    /** readUnsignedShort */
    public int readShort() {
        return readByte() << 8 | readByte();
    }

    /** readUnsignedInt24 */
    public int readInt24() {
        return readByte() << 16 | readByte() << 8 | readByte();
    }

    /** peekUnsignedByte */
    public int peekByte() {
        return data[position] & 0xFF;
    }

    public void skip(int count) {
        position += count;
    }

    /** readString(length) in UTF-8. */
    public String readString(int length) {
        String s = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return s;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}

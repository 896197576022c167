// Stand-in, written for this program, for the media3 class that R8 named yb3 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: ParsableByteArray (a data, b position, c_2 limit).
package unnamed;

public final class yb3 {
    public byte[] a;
    public int b;
    public int c_2;

    public yb3(int limit) {
        this.a = new byte[limit];
        this.c_2 = limit;
    }

    /** bytesLeft */
    public int a() {
        return c_2 - b;
    }

    /** readInt (big-endian) */
    public int i() {
        int value = (a[b] & 0xff) << 24 | (a[b + 1] & 0xff) << 16 | (a[b + 2] & 0xff) << 8 | a[b + 3] & 0xff;
        b += 4;
        return value;
    }

    /** readBytes(buffer, offset, length) */
    public void k(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }

    /** setPosition */
    public void N(int position) {
        if (position < 0 || position > c_2) {
            throw new IllegalArgumentException();
        }
        b = position;
    }

    /** readInt (big-endian), under the name SongMapper's copy uses */
    public int m() {
        return i();
    }

    /** readUnsignedByte */
    public int A() {
        return a[b++] & 0xff;
    }
}

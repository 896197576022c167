// Stand-in, written for this program, for the media3 class that R8 named l10 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: ParsableBitArray (b data, c byte offset, d bit offset).
package unnamed;

public final class l10 {
    public byte[] b;
    public int c;
    public int d;
    private int limit;

    public l10(byte[] data, int limit) {
        this.b = data;
        this.limit = limit;
    }

    /** reset(data, limit) */
    public void k(int limit, byte[] data) {
        this.b = data;
        this.c = 0;
        this.d = 0;
        this.limit = limit;
    }

    /** bitsLeft */
    public int b() {
        return (limit - c) * 8 - d;
    }

    /** skipBits */
    public void o(int count) {
        int total = d + count;
        c += total / 8;
        d = total % 8;
        a();
    }

    /** skipBytes */
    public void p(int count) {
        o(count * 8);
    }

    /** readBit */
    public boolean f() {
        boolean bit = (b[c] & 0x80 >> d) != 0;
        o(1);
        return bit;
    }

    /** readBits (up to 32) */
    public int g(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = value << 1 | (f() ? 1 : 0);
        }
        return value;
    }

    /** assertValidOffset */
    public void a() {
        if (c < 0 || (c >= limit && !(c == limit && d == 0))) {
            throw new IllegalStateException();
        }
    }
}

/*
 * Holds bit-string content as one array whose first byte is the pad-bit count, and may also keep
 * the nested parts it was built from. concatBits merges parts, i picks one of two output shapes,
 * and h writes the bytes. j must return the byte count h writes for the same state, so the two
 * change together.
 */
package unnamed;

import java.io.IOException;

public final class BerBitString extends k {

    public final k[] nestedParts;

    public BerBitString(k[] parts) {
        super(concatBits(parts));
        this.nestedParts = parts;
    }

    /**
     * Example: parts [0,A,B], [0,C] and [3,D,E] give total 3 and result [3,A,B,C,D,E]. Empty input
     * yields a lone zero pad byte, and a single part's own array is returned rather than a new
     * one.
     */
    public static byte[] concatBits(k[] parts) {
        int i;
        int length = parts.length;
        if (length == 0) {
            return new byte[]{0};
        }
        if (length != 1) {
            int last = length - 1;
            int total = 0;
            for (i = 0; i < last; i++) {
                byte[] part = parts[i].q;
                // Only the last part may carry pad bits; for any other part, c.n gets the message
                // and null is returned.
                if (part[0] != 0) {
                    c.n("only the last nested bitstring can have padding");
                    return null;
                }
                total += part.length - 1;
            }
            byte[] lastPart = parts[last].q;
            byte padBits = lastPart[0];
            byte[] result = new byte[lastPart.length + total];
            result[0] = padBits;
            int offset = 1;
            for (int i6 = 0; i6 < length; i6++) {
                byte[] part = parts[i6].q;
                int count = part.length - 1;
                System.arraycopy(part, 1, result, offset, count);
                offset += count;
            }
            return result;
        }
        return parts[0].q;
    }

    @Override
    public final void h(jn2 out, boolean withTag) throws IOException {
        if (!i()) {
            byte[] data = this.q;
            int length = data.length;
            out.H(3, withTag);
            out.C(length);
            out.B(data, 0, length);
            return;
        }
        // Constructed shape: 35 with length value 128, then either the nested parts or chunks with
        // length value 1000, closed by the two zero bytes written last; with fewer than two bytes
        // of data no chunk is written.
        out.H(35, withTag);
        out.A(128);
        k[] parts = this.nestedParts;
        if (parts != null) {
            out.I(parts);
        } else {
            byte[] data = this.q;
            if (data.length >= 2) {
                byte padBits = data[0];
                int length2 = data.length;
                int remaining = length2 - 1;
                // split into 1000-byte primitive chunks, only the last carries the pad bits
                while (remaining > 999) {
                    out.A(3);
                    out.C(1000);
                    out.A(0);
                    out.B(data, length2 - remaining, 999);
                    remaining -= 999;
                }
                out.A(3);
                out.C(remaining + 1);
                out.A(padBits);
                out.B(data, length2 - remaining, remaining);
            }
        }
        out.A(0);
        out.A(0);
    }

    @Override
    public final boolean i() {
        if (this.nestedParts == null) {
            byte[] data = this.q;
            if (data.length <= 1000) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int j(boolean withTag) {
        if (!i()) {
            return jn2.r(this.q.length, withTag);
        }
        int i2 = 0;
        int i3 = withTag ? 4 : 3;
        k[] parts = this.nestedParts;
        if (parts != null) {
            while (i2 < parts.length) {
                i3 += parts[i2].j(true);
                i2++;
            }
        } else if (this.q.length >= 2) {
            // For 2500 bytes, chunks = 2498 / 999 = 2, matching the two full chunks h writes. The
            // last chunk is sized from 2500 - 1998 = 502, which is 501 data bytes plus the pad
            // byte.
            int chunks = (this.q.length - 2) / 999;
            int headerLength = jn2.r(1000, true) * chunks + i3;
            return jn2.r(this.q.length - 999 * chunks, true) + headerLength;
        }
        return i3;
    }

    public BerBitString(byte[] data, int padBits) {
        super(data, padBits);
        this.nestedParts = null;
    }
}

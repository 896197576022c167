/*
 * ASN.1 UTCTime value held as its raw bytes. The constructor requires at least two bytes, both
 * ASCII digits. Matching, hashing and encoding all work on the bytes' content. The caller's array
 * is stored without a copy, so later changes to it show through.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * ASN.1 {@code UTCTime} — decoded as raw ASCII bytes.
 */
public final class UtcTime extends Asn1Type {

    public final byte[] bytes;

    public UtcTime(byte[] bytes) {
        // ErrorReporter.fail reports the error; the following throw null raises
        // NullPointerException if that call returns.
        if (bytes.length < 2) {
            ErrorReporter.fail("UTCTime string too short");
            throw null;
        }

        this.bytes = bytes;

        boolean validChars = false;
        // Only the first two bytes are checked; later bytes are accepted as given.
        if (bytes.length > 0 && bytes[0] >= '0' && bytes[0] <= '9') {
            if (bytes.length > 1 && bytes[1] >= '0' && bytes[1] <= '9') {
                validChars = true;
            }
        }
        if (!validChars) {
            ErrorReporter.fail("illegal characters in UTCTime string");
            throw null;
        }
    }

    @Override
    public boolean matches(Asn1Type seenHere) {
        if (!(seenHere instanceof UtcTime)) return false;
        byte[] otherBytes = ((UtcTime) seenHere).bytes;
        return Arrays.equals(bytes, otherBytes);
    }

    @Override
    public void encodeTo(Asn1Writer w, boolean seek) throws IOException {
        // 23 is the ASN.1 universal tag number for UTCTime.
        w.writeEncoding(bytes, 23, seek);
    }

    @Override
    public int encodedLength(boolean lengthIsAlwaysKnown) {
        return Asn1Writer.lengthOfEncoding(bytes.length, lengthIsAlwaysKnown);
    }

    @Override
    public int hashCode() {
        return ByteArrayHasher.hash(bytes);
    }

    @Override
    public String toString() {
        return ByteStrings.fromBytes(bytes);
    }

    @Override
    public boolean isConstructed() {
        // UTCTime uses primitive encoding, so this is always false.
        return false;
    }
}

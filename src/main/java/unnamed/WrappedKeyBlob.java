/*
 * Holds a key type, a wrap type and two byte arrays, and converts them to and from a byte form.
 * parse accepts an existing instance, a DataInputStream, a byte array or an InputStream, and the
 * last two wrap or convert their input and call parse again. equals, hashCode and getEncoded all
 * visit the four fields in the same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class WrappedKeyBlob extends KeyBlob {
    public final KeyType type;
    public final WrapType wrapType;
    public final byte[] hmacKey;
    public final byte[] salt;

    public WrappedKeyBlob(KeyType type, WrapType wrapType, byte[] salt, byte[] hmacKey) {
        super(false);
        this.type = type;
        this.wrapType = wrapType;
        this.hmacKey = ByteArrayHasher.h(hmacKey);
        this.salt = ByteArrayHasher.h(salt);
    }

    public static WrappedKeyBlob parse(Object source) {
        try {
            DataInputStream hs;
            if (source instanceof WrappedKeyBlob) {
                return (WrappedKeyBlob) source;
            }
            if (source instanceof DataInputStream) {
                hs = (DataInputStream) source;

                // The stream layout is an int key type, an int wrap type, 16 bytes and then as
                // many bytes as the key type's b field gives.
                int keyTypeByte = hs.readInt();
                KeyType yw = (KeyType) KeyType.e.get(keyTypeByte);

                int wrapTypeByte = hs.readInt();
                WrapType rw = (WrapType) WrapType.f.get(wrapTypeByte);

                byte[] iv = new byte[16];
                hs.readFully(iv);

                byte[] wrapped = new byte[yw.b];
                hs.readFully(wrapped);

                // The fourth read goes in as the third constructor argument, and the 16-byte block
                // goes in as the fourth.
                return new WrappedKeyBlob(yw, rw, wrapped, iv);
            }
            if (source instanceof byte[]) {
                hs = new DataInputStream(new ByteArrayInputStream((byte[]) source));
                // The finally closes the wrapping stream even if parsing throws.
                try {
                    WrappedKeyBlob ww = parse(hs);
                    return ww;
                } finally {
                    hs.close();
                }
            }
            if (source instanceof InputStream) {
                return parse(StreamReader.C((InputStream) source));
            }
            // Other types are reported through MigrationErrors; null is returned only if that call
            // returns normally.
            MigrationErrors.u(source, "cannot parse ");
            return null;
        } catch (IOException e) {
            // An IOException leaves this method unchecked and unwrapped.
            throw WrappedKeyBlob.<RuntimeException>rethrow(e);
        }
    }

    // ---- Object contract ----

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // An exact class match is required, so a subclass instance is never equal.
        if (other == null || WrappedKeyBlob.class != other.getClass()) return false;

        WrappedKeyBlob that = (WrappedKeyBlob) other;
        if (!type.equals(that.type)) return false;
        if (!wrapType.equals(that.wrapType)) return false;
        if (!Arrays.equals(hmacKey, that.hmacKey)) return false;
        return Arrays.equals(salt, that.salt);
    }

    @Override
    public final int hashCode() {
        int h = type.hashCode();
        h = h * 31 + wrapType.hashCode();
        h = h * 31 + ByteArrayHasher.I(hmacKey);
        h = h * 31 + ByteArrayHasher.I(salt);
        return h;
    }

    @Override
    public final byte[] getEncoded() {
        RenderResult kg = new RenderResult((byte) 6);
        kg.C(type.a);
        kg.C(wrapType.a);
        kg.h(hmacKey);
        kg.h(salt);
        return ((ByteArrayOutputStream) kg.r).toByteArray();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails, and the call site above infers
        // RuntimeException.
        throw (T) thrown;
    }
}

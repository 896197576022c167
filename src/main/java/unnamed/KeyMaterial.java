/*
 * Holder of four byte arrays (session id, salt, IV, secret key) built on KeyBase with the given
 * params. Each incoming array passes through ByteArrayHasher.cloneBytes before it is stored.
 */
package unnamed;

public final class KeyMaterial extends KeyBase {
    public final byte[] sessionId;
    public final byte[] salt;
    public final byte[] iv;
    public final byte[] secretKey;

    public KeyMaterial(final KeyParams params, final byte[] array, final byte[] array2, final byte[] array3, final byte[] array4) {
        super(params, true);
        this.sessionId = ByteArrayHasher.cloneBytes(array);
        this.salt = ByteArrayHasher.cloneBytes(array2);
        this.iv = ByteArrayHasher.cloneBytes(array3);
        this.secretKey = ByteArrayHasher.cloneBytes(array4);
    }
}

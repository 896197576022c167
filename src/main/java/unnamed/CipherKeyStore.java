/*
 * Holds mutable cipher settings: an encryption flag, an IV with its own flag, and four
 * SecretKeySpec keys.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

public final class CipherKeyStore
{
    public boolean encryptionEnabled;
    public byte[] iv;
    public boolean ivEnabled;
    public SecretKeySpec keyPrimary;
    public SecretKeySpec keyQuaternary;
    public SecretKeySpec keySecondary;
    public SecretKeySpec keyTertiary;
}

// Stand-in for BouncyCastle's SHA256Digest, written for this program, under the name CommonUtils uses.
package unnamed;

public final class Sha256Digest extends DigestBase {
    public Sha256Digest() {
        super(new org.bouncycastle.crypto.digests.SHA256Digest());
    }
}

// Stand-in for BouncyCastle's SHAKEDigest, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ShakeDigest extends DigestBase {
    public ShakeDigest(int bitLength) {
        super(new org.bouncycastle.crypto.digests.SHAKEDigest(bitLength));
    }
}

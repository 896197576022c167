// Stand-in for BouncyCastle's wrapped digest of a chosen output size, written for this program, under the name CommonUtils uses.
package unnamed;

public final class TruncatedDigest implements HashDigest {
    private final int size;
    private final DigestBase digest;

    public TruncatedDigest(int size, DigestBase digest) {
        this.size = size;
        this.digest = digest;
    }

    @Override
    public int getDigestSize() {
        return size;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public int digest(byte[] output, int offset) {
        byte[] full;
        if (digest.inner instanceof org.bouncycastle.crypto.Xof) {
            full = new byte[size];
            ((org.bouncycastle.crypto.Xof) digest.inner).doFinal(full, 0, size);
        } else {
            full = new byte[digest.getDigestSize()];
            digest.digest(full, 0);
        }
        System.arraycopy(full, 0, output, offset, size);
        return size;
    }
}

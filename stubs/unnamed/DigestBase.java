// Stand-in for BouncyCastle's Digest over a real BouncyCastle digest, written for this program, under the name CommonUtils uses.
package unnamed;

public abstract class DigestBase implements HashDigest {
    protected final org.bouncycastle.crypto.Digest inner;

    protected DigestBase(org.bouncycastle.crypto.Digest inner) {
        this.inner = inner;
    }

    @Override
    public int getDigestSize() {
        return inner.getDigestSize();
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        inner.update(input, offset, length);
    }

    @Override
    public int digest(byte[] output, int offset) {
        return inner.doFinal(output, offset);
    }
}

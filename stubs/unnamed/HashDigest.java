// Stand-in for BouncyCastle's Digest, written for this program, under the name CommonUtils uses.
package unnamed;

public interface HashDigest {
    int getDigestSize();

    void update(byte[] input, int offset, int length);

    int digest(byte[] output, int offset);
}

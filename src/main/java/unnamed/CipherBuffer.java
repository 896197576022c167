/*
 * Holds a block cipher's pending bytes and finishes them: doFinal2 flushes any buffered partial
 * block into the output, and the buffer is cleared afterwards whether or not that succeeds.
 */
package unnamed;

public final class CipherBuffer {
  public MultiBlockProcessor multiBlockCipher;
  public boolean forEncryption;
  public Asn1Writer cipher;
  public boolean pgpCFB;
  public boolean partialBlockOkay;
  public byte[] buffer;
  public int bufOff;

  /**
   * Writes the buffered bytes to bArr at offset i and returns how many were written, which is 0
   * when nothing was buffered. A partial block is accepted only when partialBlockOkay is set.
   */
  public final int doFinal2(int i, byte[] bArr) {
    byte[] bArr2 = buffer;
    try {
      int i2 = this.bufOff;
      // Output room is checked before any cipher work, so a short buffer fails without consuming
      // the pending bytes' state.
      if (i + i2 > bArr.length) {
        throw new OutputLengthException("output buffer too short for doFinal()");
      }
      int i3 = 0;
      if (i2 != 0) {
        if (!partialBlockOkay) {
          throw new DataLengthException("data not block size aligned");
        }
        this.cipher.processBlock(0, 0, bArr2, bArr2);
        int i4 = this.bufOff;
        i3 = i4;
        this.bufOff = 0;
        System.arraycopy(bArr2, 0, bArr, i, i4);
      }
      return i3;
    } finally {
      // Running in finally means that a thrown length or data exception still wipes the buffer.
      reset();
    }
  }

  /**
   * Zeroes every byte of the buffer, not only the used ones, and rewinds bufOff to 0.
   */
  public final void reset() {
    int i = 0;
    while (true) {
      byte[] bArr = this.buffer;
      if (i >= bArr.length) {
        break;
      }
      bArr[i] = 0;
      i++;
    }
    this.bufOff = 0;
  }
}

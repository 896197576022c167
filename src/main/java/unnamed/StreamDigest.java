/*
 * Declares an incremental digest that is fed whole arrays, ranges or single bytes, then read out
 * or restored from state.
 */
package unnamed;

public interface StreamDigest {

	void update(byte[] input);

	void update(byte[] input, int offset, int length);

	void updateByte(byte b);

	byte[] digest();

	void setState(byte[] state) throws DigestStateException;
}

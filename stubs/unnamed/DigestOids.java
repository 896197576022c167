// Stand-in for BouncyCastle's NISTObjectIdentifiers, written for this program, under the name CommonUtils uses.
package unnamed;

public final class DigestOids {
    public static final ObjectIdentifier sha256 = new ObjectIdentifier("2.16.840.1.101.3.4.2.1");
    public static final ObjectIdentifier shake256 = new ObjectIdentifier("2.16.840.1.101.3.4.2.12");

    private DigestOids() {
    }
}

// Stand-in for BouncyCastle's ASN1ObjectIdentifier, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ObjectIdentifier extends org.bouncycastle.asn1.ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }

    public boolean matches(ObjectIdentifier other) {
        return equals(other);
    }
}

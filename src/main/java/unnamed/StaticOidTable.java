/*
 * Interface constants whose initializers create ObjectIdentifier instances when the interface is
 * initialized. OID_TABLE keeps only the last of the nine built in createOidTable. initialized runs
 * initializeExtras, which builds three more and returns true.
 */
package unnamed;

public interface StaticOidTable
{
    public static final ObjectIdentifier OID_TABLE = createOidTable();
    boolean initialized = initializeExtras();

    static ObjectIdentifier createOidTable() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    static boolean initializeExtras() {
        new ObjectIdentifier("1.3.14.3.2.27");

        new ObjectIdentifier("1.3.14.3.2.29");

        new ObjectIdentifier("1.3.14.7.2.1.1");

        return true;
    }
}

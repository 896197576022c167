// Stand-in for kotlin-stdlib's Intrinsics.areEqual, written for this program under the names its
// callers use: null-safe equals.
package unnamed;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}

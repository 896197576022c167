// Stand-in for Kotlin's toList() as Room's table reader uses it, written for this program: a copy.
package unnamed;

public final class TreeOps {
    private TreeOps() {
    }

    public static KeyList toImmutableList(KeyList list) {
        KeyList copy = new KeyList();
        copy.addAll(list);
        return copy;
    }
}

// Stand-in for Jetpack Compose's runtime, written for this program: SnapshotMutationPolicy (the stand-in state compares by equals).
package unnamed;

public final class SnapshotPolicy {
    public static final SnapshotPolicy NEVER_EQUAL = new SnapshotPolicy();
    public static final SnapshotPolicy STRUCTURAL = new SnapshotPolicy();
}

// Stand-in for an item of an ItemGroup: its depth.
package unnamed;

public final class GroupItem {
    public final int depth;

    public GroupItem(int depth) {
        this.depth = depth;
    }
}

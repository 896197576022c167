// Stand-in for Compose's slot-table Anchor as a recompose scope holds it, written for this program:
// the scope's group position, valid until the group is removed.
package unnamed;

public class ScopeAnchor {
    public int location;

    public ScopeAnchor(int location) {
        this.location = location;
    }

    public boolean isValid() {
        return location != Integer.MIN_VALUE;
    }
}

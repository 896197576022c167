// Stand-in for Compose UI's DrawStyle as AppUtils names it, written for this program (see fx0).
package unnamed;

public abstract class StrokeStyle extends fx0 {
}

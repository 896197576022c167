// Stand-in for Compose UI's Brush as AppUtils names it, written for this program (see rv).
package unnamed;

public abstract class BrushSpec extends rv {
}

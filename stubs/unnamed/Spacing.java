// Stand-in for Compose foundation's Arrangement.Top as the main scaffold names it, written for
// this program: a vertical arrangement with no space between children.
package unnamed;

public final class Spacing {
    public final float space;

    public Spacing(float space) {
        this.space = space;
    }
}

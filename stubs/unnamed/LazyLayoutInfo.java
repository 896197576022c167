// Stand-in for Jetpack Compose's foundation, written for this program: LazyListLayoutInfo: the
// orientation and the viewport size (packed IntSize: width in the high 32 bits, height in the low).
package unnamed;

public final class LazyLayoutInfo {
    public final Orientation orientation;
    private final long viewportSize;

    public LazyLayoutInfo(Orientation orientation, long viewportSize) {
        this.orientation = orientation;
        this.viewportSize = viewportSize;
    }

    public long packedSize() {
        return viewportSize;
    }
}

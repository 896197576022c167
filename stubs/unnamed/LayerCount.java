// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: the view count read from an H.265 3D reference display SEI.
package unnamed;

public final class LayerCount {
    public final int count;

    public LayerCount(int count) {
        this.count = count;
    }
}

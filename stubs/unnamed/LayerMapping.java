// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: the layer index and view id of one H.265 layer.
package unnamed;

public final class LayerMapping {
    public final int layerIndex;
    public final int viewId;

    public LayerMapping(int layerIndex, int viewId) {
        this.layerIndex = layerIndex;
        this.viewId = viewId;
    }
}

// Stand-in for Compose UI's GraphicsLayerScope, written for this program: the scale and pivot that
// layer blocks set.
package unnamed;

public final class LayerScope {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;
}

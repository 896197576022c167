// Stand-in for Compose UI's ShadowGraphicsLayerElement (Modifier.shadow), written for this program:
// a modifier element the stand-in runtime keeps and ignores.
package unnamed;

public final class ShadowSpec implements Modifier {
    public final float elevation;
    public final ShapeSize shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowSpec(float elevation, ShapeSize shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }
}

package unnamed;

public final class GeometryState
{
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX;
    public float scaleY;
    public float cameraDistance;
    public long origin;
    
    public GeometryState() {
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.rotationX = 0.0f;
        this.rotationY = 0.0f;
        this.rotationZ = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.cameraDistance = 8.0f;
        // Reading this constant makes sure Clock is initialised first.
        final int initialIndex = Clock.initialIndex;
        this.origin = Clock.initialValue;
    }
}

// Stand-in for Compose UI's Shape as AppUtils's copied shadow modifier names it, written for this
// program (see Shape).
package unnamed;

public class ShapeSize extends Shape {
    public ShapeSize(float cornerRadius, boolean circle) {
        super(cornerRadius, circle);
    }
}

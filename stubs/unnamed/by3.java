// Stand-in, written for this program, for the Compose library class that R8 named by3 in this build: the RoundedCornerShape factory and CircleShape.
package unnamed;

public final class by3 {
    public static final ay3 a = new ay3();

    private by3() {
    }

    /** RoundedCornerShape(radius dp) */
    public static Shape b(float radius) {
        return CornerShapes.rounded(radius);
    }
}

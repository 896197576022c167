// Stand-in, written for this program, for the Compose library class that R8 named ay3 in this build: CircleShape (a rounded shape with 50 percent corners).
package unnamed;

public final class ay3 extends Shape {
    public ay3() {
        super(0.0F, true);
    }
}

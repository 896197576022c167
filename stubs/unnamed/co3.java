// Stand-in, written for this program, for the Compose UI class that R8 named co3 in this build: a semantics value; d is the one SwitchInvoker kind 15 sets.
package unnamed;

public final class co3 {
    public static final co3 d = new co3();

    private co3() {
    }
}

// Stand-in, written for this program, for the Compose UI class that R8 named s84 in this build: SemanticsProperties; c is the key that SwitchInvoker kind 15 sets.
package unnamed;

public final class s84 {
    public static final s84 c = new s84("c");
    public final String name;

    private s84(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }
}

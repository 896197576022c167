// Stand-in, written for this program, for the Compose animation class that R8 named x01 in this build: an enter or exit transition (EnterTransitionImpl and its exit twin share the shape), holding its TransitionData; a(other) is plus, the two combined.
package unnamed;

public final class x01 {
    public final o25 a;

    public x01(o25 data) {
        this.a = data;
    }

    public x01 a(x01 other) {
        return new x01(this.a.plus(other.a));
    }
}

// Stand-in, written for this program, for the Compose library class that R8 named ly3 in this build: RowScope.weight(weight).
package unnamed;

public final class ly3 {
    private ly3() {
    }

    public static Modifier a(Modifier modifier, float weight) {
        return modifier.then(new yy1(weight, true));
    }
}

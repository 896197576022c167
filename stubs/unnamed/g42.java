// Stand-in, written for this program, for the Compose library class that R8 named g42 in this build: Spacer(modifier).
package unnamed;

public final class g42 {
    private g42() {
    }

    public static void d(ComposerImpl composer, Modifier modifier) {
        Components.Spacer(composer, modifier);
    }
}

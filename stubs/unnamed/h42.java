// Stand-in, written for this program, for the Compose library class that R8 named h42 in this build: painterResource(id).
package unnamed;

public final class h42 {
    private h42() {
    }

    public static bb3 z(int id, ComposerImpl composer, int changed) {
        return new bb3(PainterResources.painterResource(id, composer, changed));
    }
}

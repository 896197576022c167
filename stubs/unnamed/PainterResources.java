// Stand-in for Jetpack Compose's runtime/UI, written for this program: painterResource.
package unnamed;

public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painterResource(int id, ComposerImpl composer, int changed) {
        return new Painter(id);
    }
}

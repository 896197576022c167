// Stand-in, written for this program, for the Compose library class that R8 named mm1 in this build: material3 Icon(painter, contentDescription, modifier, tint).
package unnamed;

public final class mm1 {
    private mm1() {
    }

    public static void a(bb3 painter, String contentDescription, Modifier modifier, long tint, ComposerImpl composer, int changed) {
        IconComposable.Icon(painter.painter, contentDescription, modifier, tint, composer, changed);
    }
}

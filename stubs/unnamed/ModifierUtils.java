// Stand-in for Jetpack Compose's runtime/UI, written for this program: materializeModifier, and the
// modifiers that Views can't express (clip, shadow, border, blur, graphics layer, semantics...),
// which are accepted and ignored.
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Modifier materializeModifier(ComposerImpl composer, Modifier modifier) {
        return modifier;
    }

    public static Modifier ignored(Modifier modifier, Object... arguments) {
        return modifier;
    }

    /** background(color): the packed Compose colour. */
    public static Modifier background(Modifier modifier, long color) {
        return modifier.then(new Modifier.Background(color));
    }
}

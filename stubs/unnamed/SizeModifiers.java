// Stand-in for Jetpack Compose's runtime/UI, written for this program: the size modifiers.
package unnamed;

/**
 * Each call appends one Modifier.Size through then, leaving unset dimensions as -1 or NaN.
 */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new Modifier.Size(fraction, -1f, Float.NaN, Float.NaN));
    }

    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(new Modifier.Size(-1f, fraction, Float.NaN, Float.NaN));
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(new Modifier.Size(fraction, fraction, Float.NaN, Float.NaN));
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new Modifier.Size(-1f, -1f, size, size));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new Modifier.Size(-1f, -1f, width, height));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new Modifier.Size(-1f, -1f, width, Float.NaN));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new Modifier.Size(-1f, -1f, Float.NaN, height));
    }
}

// Stand-in for Jetpack Compose's runtime/UI, written for this program: the padding modifiers (dp).
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Modifier.Padding(start, top, end, bottom));
    }

    public static Modifier all(Modifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    /** padding(horizontal, vertical), under the name some callers use. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return symmetric(modifier, horizontal, vertical);
    }

    public static Modifier symmetric(Modifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }
}

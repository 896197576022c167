package unnamed;

/** The dialog card surface of the sleep-timer sheet: the theme's card background with the given corner radius. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier surface(Modifier modifier, ThemeColors colors, int radius, ComposerImpl composer) {
        return UiKit.cardStyle(modifier, colors, radius, composer, 0);
    }
}

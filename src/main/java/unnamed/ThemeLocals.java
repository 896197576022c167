package unnamed;

/** The composition local that carries the app's ThemeColors, under the names the composables read it by. */
public final class ThemeLocals {
    public static final CompositionLocal localColors = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_COLORS = localColors;
    public static final CompositionLocal LocalColors = localColors;
    public static final CompositionLocal colors = localColors;
    public static final CompositionLocal localColorScheme = localColors;

    private ThemeLocals() {
    }
}

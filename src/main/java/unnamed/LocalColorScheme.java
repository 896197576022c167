package unnamed;

/** ThemeLocals.localColors under the name some composables read it by. */
public final class LocalColorScheme {
    public static final CompositionLocal INSTANCE = ThemeLocals.localColors;

    private LocalColorScheme() {
    }
}

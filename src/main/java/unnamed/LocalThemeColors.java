package unnamed;

/** ThemeLocals.localColors under the name the playlist and lyric rows read it by. */
public final class LocalThemeColors {
    public static final CompositionLocal LOCAL = ThemeLocals.localColors;

    private LocalThemeColors() {
    }
}

package unnamed;

/** ThemeLocals.localColors under the R8 name some composables read it by. */
public final class e10 {
    public static final CompositionLocal a = ThemeLocals.localColors;

    private e10() {
    }
}

// Stand-in, written for this program, for the Compose runtime saveable class that R8 named e34 in this build; only library code copied into SongMapper, which the program never reaches, uses it: LocalSaveableStateRegistry (no registry by default)
package unnamed;

public final class e34 {
    public static final CompositionLocal a = new CompositionLocal(null);

    private e34() {
    }
}

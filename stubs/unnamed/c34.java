// Stand-in, written for this program, for the Compose runtime saveable class that R8 named c34 in this build; only library code copied into SongMapper, which the program never reaches, uses it: SaveableStateRegistry (e consumeRestored: nothing is saved here)
package unnamed;

public class c34 {
    /** consumeRestored(key) */
    public Object e(String key) {
        return null;
    }
}

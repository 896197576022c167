// Stand-in, written for this program, for the Compose runtime saveable class that R8 named z24 in this build; only library code copied into SongMapper, which the program never reaches, uses it: SaveableStateHolderImpl (s the registry in force, u its Saver)
package unnamed;

public class z24 {
    public static final t34 u = new t34();
    public c34 s;
}

// Stand-in, written for this program, for the Compose runtime saveable class that R8 named t34 in this build; only library code copied into SongMapper, which the program never reaches, uses it: Saver (a restores a saved value; the stand-in keeps it as is)
package unnamed;

public class t34 {
    /** restore */
    public Object a(Object saved) {
        return saved;
    }
}

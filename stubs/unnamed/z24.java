// Stand-in, written for this program, for the Compose runtime saveable class that R8 named z24 in this build; only library code copied into SongMapper, which the program never reaches, uses it: SaveableStateHolderImpl (s the registry in force, u its Saver)
package unnamed;

public class z24 {
    public static final t34 u = new t34();
    public c34 s;

    public z24() {
    }

    /** Restored from the map its Saver wrote (SwitchInvoker kind 18). */
    public java.util.Map restored;

    public z24(java.util.Map restored) {
        this.restored = restored;
    }
}

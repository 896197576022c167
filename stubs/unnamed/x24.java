// Stand-in, written for this program, for the Compose runtime saveable class that R8 named x24 in this build; only library code copied into SongMapper, which the program never reaches, uses it: SaveableHolder (t value, u inputs)
package unnamed;

public final class x24 {
    public t34 q;
    public c34 r;
    public String s;
    public Object t;
    public Object[] u;

    public x24(t34 saver, c34 registry, String key, Object value, Object[] inputs) {
        this.q = saver;
        this.r = registry;
        this.s = key;
        this.t = value;
        this.u = inputs;
    }
}

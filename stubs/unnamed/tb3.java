// Stand-in, written for this program, for the Compose runtime class that R8 named tb3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a snapshot mutable state
package unnamed;

public class tb3 extends MutableStateHolder {
    public tb3(Object value, Object policy) {
        super(value, policy);
    }
}

// Stand-in, written for this program, for the Compose runtime class that R8 named ze in this build; only library code copied into SongMapper, which the program never reaches, uses it: a State holding a lambda
package unnamed;

public final class ze {
    public final Object value;

    public ze(Object value) {
        this.value = value;
    }
}

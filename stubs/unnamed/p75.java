// Stand-in, written for this program, for the Compose runtime class that R8 named p75 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ValueHolder of a composition local.
package unnamed;

public final class p75 {
    public final Object value;

    public p75(Object value) {
        this.value = value;
    }

    public Object a(LocalsMap locals) {
        return value;
    }
}

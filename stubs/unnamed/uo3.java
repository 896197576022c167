// Stand-in, written for this program, for the Compose runtime class that R8 named uo3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ProvidedValue (a the local, g canOverride).
package unnamed;

public final class uo3 {
    public final ro3 a;
    public final Object value;
    public final boolean g;

    public uo3(ro3 local, Object value, boolean canOverride) {
        this.a = local;
        this.value = value;
        this.g = canOverride;
    }
}

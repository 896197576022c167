// Stand-in, written for this program, for the kotlinx-serialization-json class that R8 named vu1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: JsonImpl.
package unnamed;

public final class vu1 {
    public final ju1 a;
    public final Object b;

    public vu1(ju1 configuration, Object serializersModule) {
        this.a = configuration;
        this.b = serializersModule;
    }
}

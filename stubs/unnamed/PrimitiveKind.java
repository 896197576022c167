// Stand-in for kotlinx.serialization, written for this program: PrimitiveKind.
package unnamed;

public final class PrimitiveKind {
    public final String name;

    public PrimitiveKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

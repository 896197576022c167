// Stand-in for kotlinx.serialization, written for this program: SerialKind.CONTEXTUAL, the kind that is not unwrapped.
package unnamed;

public final class TypeKinds {
    public static final Object ANY = "CONTEXTUAL";

    private TypeKinds() {
    }
}

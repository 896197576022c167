// Stand-in for kotlinx.serialization, written for this program: StructureKind.LIST and StructureKind.MAP.
package unnamed;

public final class BuiltinClassifiers {
    public static final Object LIST = "LIST";
    public static final Object MAP = "MAP";

    private BuiltinClassifiers() {
    }
}

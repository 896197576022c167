// Stand-in for kotlinx.serialization-json, written for this program: WriteMode.
package unnamed;

public enum JsonKind {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ
}

// Stand-in for kotlinx.serialization, written for this program: PolymorphicKind.
package unnamed;

public final class PolymorphicClass {
    public static final PolymorphicClass SEALED = new PolymorphicClass();
    public static final PolymorphicClass OPEN = new PolymorphicClass();
}

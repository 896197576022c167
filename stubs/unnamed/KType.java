// Stand-in for kotlinx.serialization, written for this program: a SerialDescriptor as the JSON mode
// selection reads it: its kind, nullability, element descriptors and serial name.
package unnamed;

public final class KType {
    private final Object kind;
    private final boolean nullable;
    private final KType[] arguments;
    private final String name;

    public KType(String name, Object kind, boolean nullable, KType... arguments) {
        this.name = name;
        this.kind = kind;
        this.nullable = nullable;
        this.arguments = arguments;
    }

    public Object classifier() {
        return kind;
    }

    public boolean isMarkedNullable() {
        return nullable;
    }

    public KType getArgument(int index) {
        return arguments[index];
    }

    public String serialName() {
        return name;
    }
}

// Stand-in for a class of Compose lambdas that R8 merged with a kind; only TagValue.tagTwo holds one,
// and nothing reads it.
package unnamed;

public final class CompositionLocalDefaults {
    public final byte kind;

    public CompositionLocalDefaults(byte kind) {
        this.kind = kind;
    }
}

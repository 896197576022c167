// Stand-in for Compose's Modifier.align, written for this program: kept in the chain and ignored.
package unnamed;

public final class AlignModifier implements Modifier {
    public final Object alignment;

    public AlignModifier(Object alignment) {
        this.alignment = alignment;
    }
}

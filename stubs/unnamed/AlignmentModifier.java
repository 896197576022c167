// Stand-in for Compose foundation's WrapContentElement, written for this program: wrap-content
// size along a direction with an alignment. Views wrap their content already, so the element is
// kept and ignored.
package unnamed;

public final class AlignmentModifier implements Modifier {
    public final Direction direction;
    public final AlignmentCallback alignmentCallback;
    public final Object alignment;

    public AlignmentModifier(Direction direction, AlignmentCallback alignmentCallback, Object alignment) {
        this.direction = direction;
        this.alignmentCallback = alignmentCallback;
        this.alignment = alignment;
    }
}

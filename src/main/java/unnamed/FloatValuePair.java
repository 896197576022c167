/*
 * Describes a node carrying a float weight and an optional tag. createNode builds a fresh
 * FloatValueNode from these two values, and applyState copies them onto an existing node in place.
 * equals and hashCode both use weight and tag, so two descriptions with the same pair compare
 * equal.
 */
package unnamed;

final class FloatValuePair extends NodeTypeBase {
    public final float weight;
    public final Object tag;

    public FloatValuePair(float weight, Object tag) {
        this.weight = weight;
        this.tag = tag;
    }

    @Override
    public final ElementNode createNode() {
        FloatValueNode node = new FloatValueNode();
        node.weight = this.weight;
        node.tag = this.tag;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatValuePair) {
            FloatValuePair floatValuePair = (FloatValuePair) obj;
            if (floatValuePair.weight == this.weight && ObjectChecks.equal(floatValuePair.tag, this.tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void applyState(ElementNode newState) {
        FloatValueNode node = (FloatValueNode) newState;
        node.weight = this.weight;
        node.tag = this.tag;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 times the weight's hash plus the tag's hash; a null tag
        // adds 0, leaving 31 times the weight's hash.
        int result = Float.hashCode(this.weight) * 31;
        Object obj = this.tag;
        return result + (obj != null ? obj.hashCode() : 0);
    }
}

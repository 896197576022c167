/*
 * Immutable pair of text and its offset mapping, with equality, hashing and a readable form based
 * on both fields.
 */
package unnamed;

public final class TransformedText {
    public final TextHolder text;
    public final OffsetMapping offsetMapping;

    public TransformedText(TextHolder text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformedText)) {
            return false;
        }
        TransformedText otherText = (TransformedText) other;
        TextHolder otherTextHolder = otherText.text;
        // The text is compared through Intrinsics.areEqual, while the mapping is compared by
        // calling equals on this object's mapping directly.
        return Intrinsics.areEqual(this.text, otherTextHolder) && offsetMapping.equals(otherText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Combines both hashes with the usual 31 multiplier, so equal pairs get equal hash codes.
        // For example, a text hash of 2 and a mapping hash of 5 give 2 × 31 + 5 = 67.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}

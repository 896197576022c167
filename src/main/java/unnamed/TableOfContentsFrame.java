/*
 * ID3 table-of-contents frame with id CTOC, holding an element id, two flags, child element ids
 * and sub-frames. Equality compares all five fields, with arrays compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class TableOfContentsFrame extends Id3Frame {
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final Id3Frame[] subFrames;
    public final String[] childElementIds;

    public TableOfContentsFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so objects of any other class never compare equal.
        if (obj != null && TableOfContentsFrame.class == obj.getClass()) {
            TableOfContentsFrame other = (TableOfContentsFrame) obj;
            return this.isOrdered == other.isOrdered
                    && this.isTopLevel == other.isTopLevel
                    && this.elementId.equals(other.elementId)
                    && Arrays.equals(this.childElementIds, other.childElementIds)
                    && Arrays.equals(this.subFrames, other.subFrames);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the flags and elementId. Arrays that equals compares are left out, which
        // keeps the hash consistent with equals. For example, isOrdered true and isTopLevel false
        // give (527 + 1) * 31 * 31 = 507408, plus the hash of elementId.
        int hash = ((527 + (this.isOrdered ? 1 : 0)) * 31 + (this.isTopLevel ? 1 : 0)) * 31;
        return this.elementId.hashCode() + hash;
    }
}

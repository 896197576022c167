/*
 * Value object pairing an arbitrary item with start and end positions and a tag string, compared
 * and hashed over all four fields.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    /**
     * Values are stored as given; start and end are not compared with each other.
     */
    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        if (!CommonUtils.areEqual(this.item, mutableRange.item) || this.start != mutableRange.start || this.end != mutableRange.end || !CommonUtils.areEqual(this.tag, mutableRange.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.item;
        // A null item hashes as 0, but tag is dereferenced directly, so hashCode needs a non-null
        // tag.
        return this.tag.hashCode() + IntHashMixer.combine(this.end, IntHashMixer.combine(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }
}

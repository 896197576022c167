/*
 * Immutable path node holding two points, (x1, y1) and (x2, y2), that passes 2 to the PathNode
 * constructor. Equality compares all four floats with Float.compare, so NaN equals NaN and 0.0f
 * differs from -0.0f, consistent with the Float.hashCode values used in hashCode.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathNode {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) obj;
        return Float.compare(this.x1, reflectiveCurveTo.x1) == 0 && Float.compare(this.y1, reflectiveCurveTo.y1) == 0 && Float.compare(this.x2, reflectiveCurveTo.x2) == 0 && Float.compare(this.y2, reflectiveCurveTo.y2) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds x1, y1, x2 and then y2 through ArrayUtils.addHash with multiplier 31, so equal
        // nodes hash equally and swapped coordinates usually hash differently.
        return Float.hashCode(this.y2) + ArrayUtils.addHash(this.x2, ArrayUtils.addHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The builder starts with the first two fields and the x2 label; the rest are appended in
        // field order.
        StringBuilder sb = ArrayUtils.startBuilder("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}

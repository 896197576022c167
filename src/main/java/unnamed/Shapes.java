/*
 * Holds eight ShapeSize values, all taken from ShapeDefaults by the no-argument constructor, with
 * equals, hashCode and toString built from all eight.
 */
package unnamed;

public final class Shapes {
    public final ShapeSize extraSmall;

    public final ShapeSize small;

    public final ShapeSize medium;

    public final ShapeSize large;

    public final ShapeSize extraLarge;

    public final ShapeSize largeIncreased;

    public final ShapeSize extralargeIncreased;

    public final ShapeSize extraExtraLarge;

    /**
     * Every instance starts from the same defaults, so two new Shapes are equal whenever qs1.n
     * reports each pair of defaults as equal.
     */
    public Shapes() {
        this.extraSmall = ShapeDefaults.EXTRA_SMALL;
        this.small = ShapeDefaults.SMALL;
        this.medium = ShapeDefaults.MEDIUM;
        this.large = ShapeDefaults.LARGE;
        this.extraLarge = ShapeDefaults.EXTRA_LARGE;
        this.largeIncreased = ShapeDefaults.LARGE_INCREASED;
        this.extralargeIncreased = ShapeDefaults.EXTRA_LARGE_INCREASED;
        this.extraExtraLarge = ShapeDefaults.EXTRA_EXTRA_LARGE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        // Fields are checked with qs1.n in declaration order, and the first mismatch returns
        // false.
        if (!qs1.n(this.extraSmall, shapes.extraSmall)) {
            return false;
        }
        if (!qs1.n(this.small, shapes.small)) {
            return false;
        }
        if (!qs1.n(this.medium, shapes.medium)) {
            return false;
        }
        if (!qs1.n(this.large, shapes.large)) {
            return false;
        }
        if (!qs1.n(this.extraLarge, shapes.extraLarge)) {
            return false;
        }
        if (!qs1.n(this.largeIncreased, shapes.largeIncreased)) {
            return false;
        }
        if (!qs1.n(this.extralargeIncreased,
                shapes.extralargeIncreased)) {
            return false;
        }
        return qs1.n(this.extraExtraLarge,
                shapes.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31, from extraSmall out to extraExtraLarge, so
        // reordering the fields changes the result.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists largeIncreased before extraLarge, unlike the field order used by equals and
        // hashCode.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}

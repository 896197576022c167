/*
 * Represents a font weight as an int that must lie in the inclusive range 1 to 1000, with prebuilt
 * instances for the hundreds 100 through 900. Ordering, equality and hashing all use only the
 * weight number. Two separately constructed instances with the same value therefore compare equal
 * and hash alike.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight W600;
    public static final FontWeight NORMAL;
    public static final FontWeight MEDIUM;
    public static final FontWeight SEMI_BOLD;
    public static final FontWeight BOLD;
    public static final FontWeight EXTRA_BOLD;

    public final int weight;

    public FontWeight(int i) {
        this.weight = i;
        // The bounds are inclusive: 0 or 1001 reach the Preconditions call, while 1 and 1000 pass.
        // The field is assigned before the check runs.
        if (!(1 <= i && i < 1001)) {
            Preconditions.illegalArgument("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    static {
        // Builds the nine hundreds from 100 to 900. The values 400 to 800 go into named constants:
        // NORMAL is 400, MEDIUM 500, BOLD 700 and EXTRA_BOLD 800. W600 and SEMI_BOLD are the same
        // 600 instance.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        FontWeight fontWeight400 = new FontWeight(400);
        FontWeight fontWeight500 = new FontWeight(500);
        W600 = new FontWeight(600);
        FontWeight fontWeight700 = new FontWeight(700);
        FontWeight fontWeight800 = new FontWeight(800);
        FontWeight fontWeight900 = new FontWeight(900);
        NORMAL = fontWeight400;
        MEDIUM = fontWeight500;
        SEMI_BOLD = W600;
        BOLD = fontWeight700;
        EXTRA_BOLD = fontWeight800;
        weights[3] = NORMAL;
        weights[4] = MEDIUM;
        weights[5] = SEMI_BOLD;
        weights[6] = BOLD;
        weights[7] = EXTRA_BOLD;
        weights[8] = fontWeight900;
        kotlin.collections.CollectionsKt.listOf(weights);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FontWeight fontWeight = (FontWeight) obj;
        // Orders by the numeric weight, so BOLD (700) sorts after NORMAL (400). An argument that
        // is not a FontWeight fails the cast.
        return kotlin.jvm.internal.Intrinsics.compare(this.weight, fontWeight.weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FontWeight) {
            return this.weight == ((FontWeight) obj).weight;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the weight itself, which stays consistent with equals comparing only the weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return SharedOutlines.formatInt("FontWeight(weight=", ")", this.weight);
    }
}

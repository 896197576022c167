// Stand-in for Jetpack Compose's runtime/UI, written for this program: a measure policy, reduced to the
// kind of View container it stands for: "column" (vertical LinearLayout), "row" (horizontal
// LinearLayout), "box" (FrameLayout) or "lazyColumn" (ScrollView).
package unnamed;

public class MeasurePolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public MeasurePolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MeasurePolicy)) {
            return false;
        }
        MeasurePolicy policy = (MeasurePolicy) other;
        return kind.equals(policy.kind) && java.util.Objects.equals(arrangement, policy.arrangement) && java.util.Objects.equals(alignment, policy.alignment);
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }
}

// Stand-in for Compose's default layout measure policy: children laid out as in a Box.
package unnamed;

public final class MeasurePolicies {
    public static final MeasurePolicy defaultPolicy = new MeasurePolicy("box", null, null);

    private MeasurePolicies() {
    }
}

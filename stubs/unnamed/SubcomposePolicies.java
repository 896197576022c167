// Stand-in for Jetpack Compose UI, written for this program: SubcomposeSlotReusePolicy(0).
package unnamed;

public final class SubcomposePolicies {
    public static final Object defaultPolicy = new Object();

    private SubcomposePolicies() {
    }
}

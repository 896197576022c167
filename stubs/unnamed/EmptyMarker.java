// Stand-in for Jetpack Compose's runtime/UI, written for this program: the type of the sentinel that
// rememberedValue returns for a slot that holds nothing yet.
package unnamed;

public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

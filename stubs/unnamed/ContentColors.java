// Stand-in for material's LocalContentColor: the content colour local, holding a boxed colour.
package unnamed;

public final class ContentColors {
    public static final CompositionLocal localContentColor = new CompositionLocal(() -> 0L);

    private ContentColors() {
    }
}

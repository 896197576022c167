package unnamed;

/**
 * Composable contents that the program shares as constants. EMPTY_CONTENT is the home feed's item
 * for a library with nothing to recommend yet (HomeScreenBuilder's "rec_empty").
 */
public class OggMagic {
    public static final ComposableLambda EMPTY_CONTENT = new ComposableLambda(-1310100, false, new EmptyFeedContent());
}

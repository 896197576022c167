package unnamed;

/** CoverImages.show under the name the playlist rows call it by. */
public final class AsyncImages {
    private AsyncImages() {
    }

    public static void image(String url, String path, Modifier modifier, int size, int remoteId, ComposableLambda placeholder, ComposerImpl composer, int changed, int defaults) {
        CoverImages.show(url, path, modifier, size, remoteId, placeholder, composer, changed, defaults);
    }
}

package unnamed;

/**
 * A track's artwork scaled to fill its bounds: the cover at coverUri, else the picture in the file
 * at filePath, loaded at the given size. Nothing is shown until it has loaded.
 */
public final class ArtworkImage {
    private ArtworkImage() {
    }

    public static void show(String coverUri, String filePath, Modifier modifier, int size, int id, Object contentScale, ComposerImpl composer, int changed, int defaults) {
        CoverImages.show(coverUri, filePath, modifier, size, id, null, composer, changed, defaults);
    }
}

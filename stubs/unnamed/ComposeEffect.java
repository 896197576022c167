// Stand-in, written for this program, for the image loader's composable that shows a song's cover
// (an async image of the cover file, or of the audio file's embedded picture, at a given pixel
// size, with a placeholder while it loads or when there is none). The stand-in runtime draws no
// bitmaps, so it shows the placeholder in a box with the given modifier.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeEffect {
    private ComposeEffect() {
    }

    public static void CoverArt(String coverUri, String fallbackPath, Modifier modifier, int sizePx, int key, Function2 placeholder, ComposerImpl composer, int changed, int defaults) {
        composer.startReplaceGroup(-1273);
        LayoutNodes.open(composer, BoxLayout.measurePolicy(IconResources.center, false), modifier);
        if (placeholder != null) {
            placeholder.invoke(composer, 0);
        }
        composer.end(true);
        composer.end(false);
    }
}

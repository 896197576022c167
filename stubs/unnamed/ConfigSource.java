// Stand-in for Jetpack Compose UI's MeasureResult, written for this program under the name the
// copied layout code returns: the measured size, the alignment lines and the placement block.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConfigSource {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placementBlock;

    public ConfigSource(int width, int height, Map alignmentLines, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }
}

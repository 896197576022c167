// Stand-in for Jetpack Compose UI's MeasureScope, written for this program: layout() makes the
// measure result of a layout modifier.
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MeasureScope {
    public ConfigSource layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new ConfigSource(width, height, alignmentLines, placementBlock);
    }
}

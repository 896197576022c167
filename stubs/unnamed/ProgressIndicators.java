// Stand-in for Jetpack Compose Material 3, written for this program: progress indicators. They
// draw nothing here; the linear one reads its progress so the caller's lambda still runs.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void Circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gap, ComposerImpl composer, int changed) {
    }

    public static void Linear(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object drawStopIndicator, ComposerImpl composer, int changed) {
        progress.invoke();
    }
}

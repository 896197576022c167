// Stand-in, written for this program, for the Kotlin/Compose class that R8 named gl in this build: arrayListOf; and CompositionLocalProvider, which only library code copied into SongMapper uses
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class gl {
    private gl() {
    }

    /** arrayListOf(vararg elements) */
    public static ArrayList W(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** CompositionLocalProvider(values, content): the stand-in runtime has no provider here, so content runs as is. */
    public static void b(uo3[] values, ComposableLambda content, ComposerImpl composer, int changed) {
        content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
    }
}

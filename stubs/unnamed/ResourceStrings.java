// Stand-in for Jetpack Compose's runtime/UI, written for this program: stringResource.
package unnamed;

import android.content.Context;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    /**
     * Compose's stringResource also reads LocalConfiguration; this stub reads only LocalContext.
     */
    public static String stringResource(int id, ComposerImpl composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id);
    }

    public static String formattedString(int id, Object[] formatArgs, ComposerImpl composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id, formatArgs);
    }
}

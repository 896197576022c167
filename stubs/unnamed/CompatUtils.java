// Stand-in for androidx.core's ContextCompat.checkSelfPermission and Kotlin's listOf, under the name
// BackgroundTask2 calls.
package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.List;

public final class CompatUtils {
    private CompatUtils() {
    }

    /** ContextCompat.checkSelfPermission: 0 (PERMISSION_GRANTED) or -1. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}

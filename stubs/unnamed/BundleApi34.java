// Stand-in for androidx.core's BundleCompat API 34 branch, written for this program: the
// class-checked Bundle.getParcelableArrayList.
package unnamed;

import android.os.Bundle;
import java.util.ArrayList;

public final class BundleApi34 {
    private BundleApi34() {
    }

    public static ArrayList getParcelableArrayList(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }
}

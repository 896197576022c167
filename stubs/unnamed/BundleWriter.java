// Stand-in for a saved-state provider that writes its state into a Bundle.
package unnamed;

import android.os.Bundle;

public interface BundleWriter {
    void write(Bundle bundle);
}

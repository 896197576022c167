// Stand-in, written for this program, for the Compose runtime class that R8 named td3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: the persistent composition-local map builder.
package unnamed;

import java.util.HashMap;

public final class td3 extends HashMap<CompositionLocal, Object> {
    public LocalsMap w;

    public td3(LocalsMap base) {
        this.w = base;
    }

    /** build */
    public LocalsMap a() {
        return new LocalsMap(new HashMap<>(this));
    }
}

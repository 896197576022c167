// Stand-in, written for this program, for the Compose runtime class that R8 named ud3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: the empty persistent composition-local map.
package unnamed;

import java.util.HashMap;

public final class ud3 {
    public static final LocalsMap t = new LocalsMap(new HashMap<>());

    private ud3() {
    }
}

// Stand-in for the derived states a Compose recompose scope tracked in its last composition (each
// state to the value it had), written for this program.
package unnamed;

import java.util.HashMap;

public class TrackedStates extends HashMap<Object, Object> {
}

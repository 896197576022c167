// Stand-in for the values a Compose recompose scope tracked in its last composition (an object-int
// map of each value to its read token), written for this program.
package unnamed;

import java.util.HashMap;

public class TrackedValues extends HashMap<Object, Integer> {
}

// Stand-in for the list Room's table reader collects foreign keys and indices in, written for this
// program.
package unnamed;

import java.util.ArrayList;

public class KeyList extends ArrayList<Object> {
}

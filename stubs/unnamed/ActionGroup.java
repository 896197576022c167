// Stand-in for androidx.navigation's NavGraph, written for this program: a destination that holds
// other destinations.
package unnamed;

public class ActionGroup extends ActionBase {
}

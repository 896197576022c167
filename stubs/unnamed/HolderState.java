// Stand-in for the state ConfigHolder keeps for its host view in Compose UI, written for this program:
// nothing sets or reads it, so it has no members.
package unnamed;

public class HolderState {
}

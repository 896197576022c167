// Stand-in for the Compose UI interface that ConfigHolder implements for its host view, written for
// this program: nothing calls it through the interface, so it has no members.
package unnamed;

public interface Holder2 {
}

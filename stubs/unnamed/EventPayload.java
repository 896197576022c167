// Stand-in for a library class (see EventQueue), written for this program: what a queued event is
// delivered with.
package unnamed;

public class EventPayload {
}

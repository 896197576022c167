// Stand-in for a library class (see EventQueue), written for this program: one queued event, the
// value it carries and the payload it is delivered with.
package unnamed;

public final class QueuedEvent {
    public final Object value;
    public final EventPayload payload;

    public QueuedEvent(Object value, EventPayload payload) {
        this.value = value;
        this.payload = payload;
    }
}

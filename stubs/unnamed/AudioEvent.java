// Stand-in for a library class whose lambda (LambdaDispatcher case 26) is all that survives, written
// for this program: an event, or a snapshot of a PlaybackSession, carrying one value.
package unnamed;

public class AudioEvent {
    public Object value;
}

// Stand-in for a library class whose lambda (LambdaDispatcher case 26) is all that survives, written
// for this program: a session whose current snapshot the lambda reads. Nothing constructs it.
package unnamed;

public class PlaybackSession {
    public AudioEvent snapshot = new AudioEvent();

    public AudioEvent getSnapshot() {
        return snapshot;
    }
}

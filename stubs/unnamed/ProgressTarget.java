// Stand-in for what a Compose gesture fragment of the progress bar acts on (ActionCoroutine case 3
// hands it to both of its ProgressCoroutines), written for this program. The stand-in pointer input
// delivers no gestures, so nothing reads it.
package unnamed;

public interface ProgressTarget {
}

// Stand-in for Jetpack Compose foundation's ScrollableState, written for this program: the state a
// scrollable modifier drives (MediaHelpers.newSession) and that LambdaDispatcher case 18 registers.
package unnamed;

public interface SessionConfig {
}

// Stand-in for a Jetpack Compose foundation class, written for this program: the state behind a
// gesture that the drag loop (SuspendStateMachine2) and LambdaDispatcher case 19 hold.
package unnamed;

public class StateSource {
}

// Stand-in for a Jetpack Compose lambda class, written for this program: kind 7 is what
// LambdaDispatcher case 19 returns, a state read together with its StateSource. Nothing invokes it.
package unnamed;

public final class StatusFlow {
    public final ReadableState state;
    public final StateSource source;
    public final byte kind;

    public StatusFlow(ReadableState state, StateSource source, byte kind) {
        this.state = state;
        this.source = source;
        this.kind = kind;
    }
}

// Stand-in for a Jetpack Compose lambda class, written for this program: kind 10 is the disposal that
// LambdaDispatcher case 18 returns from its DisposableEffect. It holds only the config; what the
// library undid with it is not known, so disposing does nothing here.
package unnamed;

public final class SessionFlow implements DisposableEffectResult {
    public final SessionConfig config;
    public final byte kind;

    public SessionFlow(SessionConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}

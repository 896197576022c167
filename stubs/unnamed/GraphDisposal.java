// Stand-in for the copied navigation lambda class whose kind 2 is the no-op disposal of the
// lifecycle-owner effect (LambdaDispatcher case 20), written for this program.
package unnamed;

public final class GraphDisposal implements DisposableEffectResult {
    public final byte kind;

    public GraphDisposal(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}

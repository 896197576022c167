/*
 * Keeps a delegate, which must also be an n0, because its b field is passed upward together with
 * byte 4.
 */
package unnamed;

public abstract class DelegatingModifierNode extends n0 implements cm1 {
    public final cm1 delegate;

    public DelegatingModifierNode(cm1 delegate) {
        super((nq4) ((n0) delegate).b, (byte) 4);
        this.delegate = delegate;
    }
}

/*
 * A u83 with a shared DEFAULT built from 0, 1, 1. Its a() feeds element 0 of kp0, as a qe1,
 * through xe4.c into xe4.k.
 */
package unnamed;

public final class ClearFocusModifier extends u83
{
    public static final ClearFocusModifier DEFAULT;
    
    static {
        DEFAULT = new ClearFocusModifier(0, 1, 1);
    }

    public ClearFocusModifier(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }

    @Override
    public final void a(final kp0 kp0, final ti p2, final xe4 xe4, final ns3 ns3, final v83 v83) {
        xe4.k(xe4.c((qe1)kp0.e(0)));
    }
}

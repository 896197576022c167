/*
 * Interface of five methods. Its default w calls b with three vh values and passes the resulting
 * long, with the same three values, to k.
 */
package unnamed;

public interface SizeResolver
{
    default vh w(final vh vh, final vh vh2, final vh vh3) {
        return this.k(this.b(vh, vh2, vh3), vh, vh2, vh3);
    }
    
    vh k(final long p0, final vh p1, final vh p2, final vh p3);
    
    long b(final vh p0, final vh p1, final vh p2);
    
    boolean a();

    vh v(final long p0, final vh p1, final vh p2, final vh p3);
}

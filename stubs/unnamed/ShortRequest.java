// Stand-in for the library request that DispatchingLambda2 kind 25 encodes with its mask.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ShortRequest {
    public int mask;
    public Function1 encoder;

    /** The request's encoder applied to the mask. */
    public static Object encode(ShortRequest request, int mask) {
        return request.encoder.invoke(mask);
    }
}

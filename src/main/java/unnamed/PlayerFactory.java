/*
 * Single-method factory: create builds a c95 from a Context, an Executor, a long, a boolean and
 * three other values.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface PlayerFactory
{
    c95 create(final Context p0, final u60 p1, final ak0 p2, final b95 p3, final Executor p4, final long p5, final boolean p6);
}

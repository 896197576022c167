/*
 * Captures the arguments of a layout call so it can be rerun as a Function2 that takes a composer.
 * invoke forwards every stored field plus that composer to ImmediateFutures.layout. The changed
 * flags are ORed with 1 and passed through GeometryHelpers.interleaveBits first, while the default
 * flags pass through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker 
implements Function2
{
    public final Modifier modifier;
    public final ServiceGraph graph;
    public final Scope measurer;
    public final Policy policy;
    public final ColumnAlignment alignment;
    public final Density density;
    public final boolean enabled;
    public final OverscrollController overscroll;
    public final Function1 onChange;
    public final int changedFlags;
    public final int defaultFlags;

    public LayoutInvoker(Modifier layoutNode, ServiceGraph lookup, Scope measurer, Policy policy, ColumnAlignment scope, Density density, boolean enabled, OverscrollController coroutineScope, Function1 onChange, int i, int j)
    {
        this.modifier = layoutNode;
        this.graph = lookup;
        this.measurer = measurer;
        this.policy = policy;
        this.alignment = scope;
        this.density = density;
        this.enabled = enabled;
        this.overscroll = coroutineScope;
        this.onChange = onChange;
        this.changedFlags = i;
        this.defaultFlags = j;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        ComposerImpl composer = (ComposerImpl) object;
        // Setting bit 0 before the transform means changed flags of 0 and 1 produce the same
        // value.
        int n = GeometryHelpers.interleaveBits(this.changedFlags | 1);
        ImmediateFutures.layout(this.modifier, this.graph, this.measurer, this.policy, this.alignment, this.density, this.enabled, this.overscroll, this.onChange, composer, n, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

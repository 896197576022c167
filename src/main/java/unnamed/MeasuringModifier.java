/*
 * A layout modifier that measures its child with the incoming constraints and reports the child's
 * own size. It places the child through a LambdaDispatcher that holds this modifier and the
 * measured placeable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MeasuringModifier extends ModifierNodeBase implements LayoutNodeModifier
{
    public Function1 block;
    public boolean pending;

    @Override
    public final ConfigSource measure(final MeasureScope context, final MeasurableChild measurable, final long n) {
        final SizedLayoutNode placeable = measurable.measure(n);
        final int resolvedWidth = placeable.resolvedWidth;
        final int resolvedHeight = placeable.resolvedHeight;
        return context.layout(resolvedWidth, resolvedHeight, DefaultFlacTags.alignment, new LambdaDispatcher(this, placeable, (byte)23));
    }

    @Override
    public final boolean shouldCacheLayout() {
        // Layout results are never cached.
        return false;
    }
}

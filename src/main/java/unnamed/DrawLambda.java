package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: listSpacer's chart of the quality breakdown (InsightBucket). Each tier is a disc in its
 * quality colour whose area is the share of the songs up to and including that tier, drawn from
 * the largest down, so the rings show the tiers in order.
 */
public final class DrawLambda implements Function1 {
    public final byte kind;
    public final float size;
    public final List buckets;

    public DrawLambda(byte kind, float size, List buckets) {
        this.kind = kind;
        this.size = size;
        this.buckets = buckets;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ColorPainter scope = (ColorPainter) scopeArg;
        int total = 0;
        for (Object bucket : this.buckets) {
            total += ((InsightBucket) bucket).count;
        }
        if (total == 0) {
            return Unit.INSTANCE;
        }
        float outer = this.size * scope.density / 2.0F;
        long center = ((long) Float.floatToRawIntBits(outer) << 32) | (Float.floatToRawIntBits(outer) & 0xffffffffL);
        int remaining = total;
        for (int i = this.buckets.size() - 1; i >= 0; i--) {
            InsightBucket bucket = (InsightBucket) this.buckets.get(i);
            float radius = outer * (float) Math.sqrt(remaining / (double) total);
            ColorPainter.drawCircle(scope, LibraryComponentsKt.qualityColor(bucket.tier), radius, center, null, 120);
            remaining -= bucket.count;
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The sort keys of the overview's breakdowns: kind 15 an artist entry's count, kind 16 a quality
 * count's tier, kind 17 a storage bucket's size.
 */
public final class LambdaTransform implements Function1 {
    public final byte kind;

    public LambdaTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 15:
                return (Integer) ((Map.Entry) item).getValue();
            case 16:
                return ((InsightBucket) item).tier.ordinal();
            default:
                return ((StorageBucket) item).total;
        }
    }
}

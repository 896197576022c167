package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The layer block of the current lyric line: scales it by scale about the horizontal point pivotX (0 start, 1 end). */
public final class ScaleLambda implements Function1 {
    public final float scale;
    public final float pivotX;

    public ScaleLambda(float scale, float pivotX) {
        this.scale = scale;
        this.pivotX = pivotX;
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof LayerScope) {
            LayerScope scope = (LayerScope) layer;
            scope.scaleX = scale;
            scope.scaleY = scale;
            scope.pivotX = pivotX;
            scope.pivotY = 0.5f;
        }
        return Unit.INSTANCE;
    }
}

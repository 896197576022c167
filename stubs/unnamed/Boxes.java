// Stand-in for Compose foundation's BoxWithConstraints, written for this program: a box whose content
// gets the constraints as a BoxScope. Views measure after composition, so the constraints given are
// the window's width and height in dp.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class Boxes {
    private Boxes() {
    }

    public static void box(Modifier modifier, Object contentAlignment, ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startReplaceGroup(-1945019079);
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(contentAlignment != null ? contentAlignment : IconResources.topStart, false), modifier);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Configuration configuration = context != null ? context.getResources().getConfiguration() : null;
        float width = configuration != null ? configuration.screenWidthDp : Float.POSITIVE_INFINITY;
        float height = configuration != null ? configuration.screenHeightDp : Float.POSITIVE_INFINITY;
        content.invoke(new Constraints(width, height), composer, Integer.valueOf(6));
        composer.end(true);
        composer.endReplaceGroup();
    }

    /** The scope handed to the content: the largest size the box may take. */
    static final class Constraints implements BoxScope {
        final float maxWidth;
        final float maxHeight;

        Constraints(float maxWidth, float maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public float getMaxWidth() {
            return this.maxWidth;
        }

        @Override
        public float getMaxHeight() {
            return this.maxHeight;
        }

        /** BoxScope.align, as BoxScopeHolder's. */
        public Modifier align(Modifier modifier, Object alignment) {
            return BoxScopeHolder.instance.align(modifier, alignment);
        }
    }
}

// Stand-in for Jetpack Compose's runtime/UI, written for this program: Modifier. A chain of elements;
// the ones a View can express (size, padding, weight, click, scroll, background, a box child's
// alignment) are applied to the node's View, the others are kept and ignored.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public interface Modifier {
    /** then, under its R8 name. */
    default Modifier d(Modifier other) {
        return then(other);
    }

    default Modifier then(Modifier other) {
        if (other == null || other == EmptyModifierChain.INSTANCE) {
            return this;
        }
        if (this == EmptyModifierChain.INSTANCE) {
            return other;
        }
        return new Combined(this, other);
    }

    /** Adds the elements of this chain to out, outermost first. */
    default void collect(List<Modifier> out) {
        out.add(this);
    }

    final class Combined implements Modifier {
        final Modifier outer;
        final Modifier inner;

        Combined(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<Modifier> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }

    /** fillMaxWidth/fillMaxHeight (fraction, or -1 to leave), or a fixed width/height in dp (NaN to leave). */
    final class Size implements Modifier {
        final float fillWidth;
        final float fillHeight;
        final float width;
        final float height;

        Size(float fillWidth, float fillHeight, float width, float height) {
            this.fillWidth = fillWidth;
            this.fillHeight = fillHeight;
            this.width = width;
            this.height = height;
        }
    }

    final class Padding implements Modifier {
        final float start;
        final float top;
        final float end;
        final float bottom;

        Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    final class Weight implements Modifier {
        final float weight;

        Weight(float weight) {
            this.weight = weight;
        }
    }

    final class Click implements Modifier {
        final boolean enabled;
        final Function0 onClick;
        final Function0 onLongClick;

        Click(boolean enabled, Function0 onClick, Function0 onLongClick) {
            this.enabled = enabled;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }
    }

    final class Scroll implements Modifier {
        final ScrollState state;
        final boolean vertical;

        Scroll(ScrollState state, boolean vertical) {
            this.state = state;
            this.vertical = vertical;
        }
    }

    final class Background implements Modifier {
        final long color;

        Background(long color) {
            this.color = color;
        }
    }

    /** BoxScope.align: where a box places this child, as biases from -1 (start, top) to 1 (end, bottom). */
    final class Align implements Modifier {
        final float horizontalBias;
        final float verticalBias;

        Align(float horizontalBias, float verticalBias) {
            this.horizontalBias = horizontalBias;
            this.verticalBias = verticalBias;
        }
    }
}

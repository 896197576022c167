package unnamed;

import kotlin.jvm.functions.Function0;

/** The fill of a lyric line's text, 0 to 1: the progress for the current line and 0 for the others; kinds 0-2 are the three call sites. */
public final class TextLambda implements Function0 {
    public final double progress;
    public final boolean current;
    public final byte kind;

    public TextLambda(double progress, boolean current, byte kind) {
        this.progress = progress;
        this.current = current;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return current ? (float) progress : 0f;
    }
}

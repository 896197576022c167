package unnamed;

import kotlin.jvm.functions.Function0;

/** The lyric text: drawn in the highlight colour once its fill (0 to 1) has begun, else in the base colour. */
public final class TextWidgets {
    private TextWidgets() {
    }

    public static void marqueeText(String text, Function0 fill, long color, long highlight, int textAlign, TextSpec style, Modifier modifier, boolean softWrap, ComposerImpl composer, int changed, int defaults) {
        float progress = ((Number) fill.invoke()).floatValue();
        TextComposable.Text(text, modifier, progress > 0f ? highlight : color, style.fontSize, null, null, 0L, new TextAlignBox(textAlign), 0L, 0, softWrap, 0, 0, null, style, composer, 0, 0, 0);
    }
}

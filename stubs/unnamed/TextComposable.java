// Stand-in for Jetpack Compose's runtime/UI, written for this program: material3 Text, shown as a
// TextView. The 19 parameters are those of the callers: text, modifier, color, fontSize,
// fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
// minLines, onTextLayout, style, composer and three flag words.
package unnamed;

public final class TextComposable {
    private TextComposable() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, ComposerImpl composer, int changed, int changed1, int defaults) {
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.TEXT, modifier);
        node.text = text != null ? text : "";
        node.color = color;
        node.fontSize = fontSize;
        node.maxLines = maxLines;
        LayoutNodes.endLeaf(composer);
    }
}

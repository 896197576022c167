// Stand-in for Compose UI's MultiParagraph as AppUtils names it, written for this program (see
// kq2): no paragraph infos, so painting draws nothing; lines are the text's '\n'-separated lines.
package unnamed;

import java.util.Collections;

public class TextLayoutPainter extends kq2 {
    final String text;

    public TextLayoutPainter(String text) {
        super(Collections.emptyList());
        this.text = text;
    }

    /** The 0-based line that holds the character at offset. */
    public int lineForOffset(int offset) {
        int line = 0;
        for (int i = 0; i < offset && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    /** paint(canvas, color, shadow, decoration, drawStyle) with Kotlin's default-argument mask. */
    public static void paint(TextLayoutPainter layout, DrawTransform canvas, long color, ShadowStyle shadow, TextDecor decoration, StrokeStyle drawStyle, int mask) {
    }
}

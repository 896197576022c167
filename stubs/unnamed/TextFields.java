// Stand-in for Jetpack Compose's runtime/UI, written for this program: text fields, shown as EditText;
// an edit calls onValueChange with the new text.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFields {
    private TextFields() {
    }

    /** OutlinedTextField with the callers' 18 parameters; the label, icons and colours are not shown. */
    public static void OutlinedField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object keyboardOptions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors, ComposerImpl composer, int changed, int changed1) {
        field(value, onValueChange, modifier, null, singleLine, composer);
    }

    /** A plain text field: text, onValueChange, placeholder text and modifier. */
    public static void inputField(String value, Function1 onValueChange, String placeholder, Modifier modifier, Object keyboardOptions, boolean singleLine, Object trailing, ComposerImpl composer, int changed, int defaults) {
        field(value, onValueChange, modifier, placeholder, singleLine, composer);
    }

    static void field(String value, Function1 onValueChange, Modifier modifier, String placeholder, boolean singleLine, ComposerImpl composer) {
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.FIELD, modifier);
        node.text = value != null ? value : "";
        node.onValueChange = onValueChange;
        node.placeholder = placeholder;
        node.singleLine = singleLine;
        LayoutNodes.endLeaf(composer);
    }
}

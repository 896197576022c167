// Stand-in for Jetpack Compose Material 3, written for this program: OutlinedTextFieldDefaults.colors
// with the seven colours its callers pass (text, focused text, borders, cursor, containers).
package unnamed;

public final class FieldDefaults {
    private FieldDefaults() {
    }

    public static FieldColors colors(long textColor, long focusedTextColor, long focusedBorder, long unfocusedBorder,
            long cursorColor, long focusedContainer, long unfocusedContainer, ComposerImpl composer) {
        return new FieldColors(textColor, focusedTextColor, focusedBorder, unfocusedBorder, cursorColor,
                focusedContainer, unfocusedContainer);
    }
}

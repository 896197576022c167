// Stand-in for Compose UI's TextStyle, written for the first commit's copy of a material text-style
// provider: a style whose merge lets the given style win, and the local that carries it.
package unnamed;

public class TextStyling {
    public static final CompositionLocal localTextStyle = new CompositionLocal(TextStyling::new);

    public TextStyling merge(TextStyling other) {
        return other != null ? other : this;
    }
}

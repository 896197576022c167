// Stand-in for media3's CommentFrame, written for this program.
package unnamed;

public class LangValue extends MetaValue {
    public final String language;
    public final String description;
    public final String text;

    public LangValue(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }
}

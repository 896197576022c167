package unnamed;

/** A slot holding composable content for a scope (LambdaBlock case 20 composes it). */
public class ContentSlot {
    /** Composable content of a scope. */
    public interface Content {
        void render(ContentScope scope, ComposerImpl composer, int changed);
    }

    public final Content content;

    public ContentSlot(Content content) {
        this.content = content;
    }
}

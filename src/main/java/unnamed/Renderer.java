package unnamed;

/** Something that composes itself for a target (LambdaBlock case 14 restarts it). */
public interface Renderer {
    void render(RenderTarget target, ComposerImpl composer, int changed);
}

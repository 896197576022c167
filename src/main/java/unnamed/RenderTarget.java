package unnamed;

/** What a Renderer composes for. */
public interface RenderTarget {
}

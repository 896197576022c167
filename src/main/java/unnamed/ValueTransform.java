/*
 * Maps a value either by itself or with a context and state.
 */
package unnamed;

public interface ValueTransform {
    Object transform(Object value);
    Object transformWith(TransformContext core, Object state);
}

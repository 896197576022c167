/*
 * Joins CallbackSource and ByteSource into one type without adding members.
 */
package unnamed;

public interface ComposedCallbacks extends CallbackSource, ByteSource {
}

/*
 * Joins Catalog and ComposedCallbacks into one type and adds no members.
 */
package unnamed;

public interface MediaLibrary extends Catalog, ComposedCallbacks {
}

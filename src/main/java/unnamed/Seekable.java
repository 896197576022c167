package unnamed;

/**
 * A marker interface that R8 left after merging the interfaces of many unrelated classes into one;
 * it declares nothing.
 */
public interface Seekable {
}

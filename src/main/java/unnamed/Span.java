package unnamed;

/**
 * The span that a LabeledValue carries. Nothing in the program reads a span's parts, so it has no
 * members here.
 */
public final class Span {
}

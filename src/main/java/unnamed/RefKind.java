package unnamed;

/** What a library reference points at. */
public enum RefKind {
    Artist, Album;
}

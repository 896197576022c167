package unnamed;

/** The scope a ContentSlot's content is composed in. */
public interface ContentScope {
}

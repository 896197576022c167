package unnamed;

/** The type of CommonUtils.sharedHolder, a static slot nothing in the program fills or reads. */
public final class SharedHolder {
}

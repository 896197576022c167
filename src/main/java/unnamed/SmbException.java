package unnamed;

/** A failure of jcifs-ng while listing, carried as its cause. */
public final class SmbException extends Exception {
    public SmbException(Throwable cause) {
        super(cause);
    }
}

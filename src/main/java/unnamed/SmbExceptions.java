package unnamed;

/** Rethrows the jcifs-ng failure that an SmbException carries, unchanged. */
public final class SmbExceptions {
    private SmbExceptions() {
    }

    public static RuntimeException wrap(SmbException e) {
        throw SmbExceptions.<RuntimeException>sneaky(e.getCause());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

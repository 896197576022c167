package unnamed;

/**
 * Stand-in for the first commit's CachedSource.java, a copy of Room's PassthroughConnectionPool that
 * stays out of the build: only what DispatchingLambda2 kind 12, that pool's lazy connection, reads.
 */
public final class CachedSource {
    /** Opens a connection to the named database. */
    public interface ClientFactory {
        Object create(String name);
    }

    public final ClientFactory factory;
    public final String name;

    public CachedSource(ClientFactory factory, String name) {
        this.factory = factory;
        this.name = name;
    }
}

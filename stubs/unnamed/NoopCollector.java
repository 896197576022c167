// Stand-in for kotlinx.coroutines' NopCollector, written for this program; only what CommonUtils calls.
package unnamed;

public final class NoopCollector {
    public static final NoopCollector instance = new NoopCollector();

    private NoopCollector() {
    }
}

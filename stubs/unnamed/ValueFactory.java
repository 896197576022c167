// Stand-in for kotlinx-serialization's deferred serial descriptor, written for this program: holds
// the lambda that yields the element descriptor (see TypeRegistry).
package unnamed;

public final class ValueFactory {
    public final ComposedSupervisorJob deferred;

    public ValueFactory(ComposedSupervisorJob deferred) {
        this.deferred = deferred;
    }
}

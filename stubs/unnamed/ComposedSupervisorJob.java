// Stand-in for a kotlinx-serialization lambda class that yields the descriptor of one JsonElement
// subclass, chosen by tag (12 primitive, 13 null, 14 literal, 15 object, 16 array), written for this
// program (see TypeRegistry).
package unnamed;

public final class ComposedSupervisorJob {
    public final byte tag;

    public ComposedSupervisorJob(byte tag) {
        this.tag = tag;
    }
}

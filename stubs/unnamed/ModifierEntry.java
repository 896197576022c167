// Stand-in for Compose UI's Modifier.Node: its place in the node chain and the kinds it has.
package unnamed;

public class ModifierEntry implements DelegatableEntry {
    public ModifierEntry node = this;
    public ModifierEntry child;
    public int kindSet;
    public int aggregateKindSet;
}

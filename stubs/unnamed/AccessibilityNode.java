// Stand-in for Compose UI's semantics node as the accessibility code reads it.
package unnamed;

public class AccessibilityNode extends SemanticsEntry {
}

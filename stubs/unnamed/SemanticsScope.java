// Stand-in for Jetpack Compose UI's SemanticsPropertyReceiver, written for this program. Semantics
// modifiers are accepted and ignored by the stand-in runtime, so nothing calls a scope; it only
// has the setter the program's semantics lambdas use.
package unnamed;

public interface SemanticsScope {
    void set(PropertyKey key, Object value);
}

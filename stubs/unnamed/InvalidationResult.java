// Stand-in for Compose's InvalidationResult, written for this program: what invalidating a recompose
// scope did.
package unnamed;

public enum InvalidationResult {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}

// Stand-in for the library type that the first-commit fragment ColorPredicate names; the library is not identified, and only what ColorPredicate uses is here.
package unnamed;

public class PredicateResult {
}

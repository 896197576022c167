/*
 * Callback contract: matches tests a target against a payload, and onResult receives a
 * PredicateResult.
 */
package unnamed;

public interface ColorPredicate {
    void onResult(PredicateResult result);

    boolean matches(Object target, Object payload);
}

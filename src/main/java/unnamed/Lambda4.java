package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's Function4 under the name the lazy-list item lambdas use (item scope, index, composer,
 * changed bits).
 */
public interface Lambda4 extends Function4<Object, Object, Object, Object, Object> {
}

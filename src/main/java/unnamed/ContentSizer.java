/*
 * Declares one measure operation in continuation-passing form, taking a scope, start and target
 * floats, a callback and a MeasureContinuation, and returning an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ContentSizer {
   Object measure(FlowScope scope, Float initial, Float target, Function1 callback, MeasureContinuation continuation);
}

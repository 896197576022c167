/*
 * Drives a restricted suspend block that pulls items from a Supplier and yields each one into a
 * YieldScope, suspending after every yield. invoke casts its arguments, and create builds a fresh
 * collector that holds that scope. runStep then does the actual work. Between resumptions, the
 * scope, pending and resumed fields keep the state that the next runStep call reads.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SupplierCollector(
    val supplier: Supplier,
    de: Continuation<Any?>?
) : RestrictedSuspendBlock(2, de), Function2<Any?, Any?, Any?> {

    var pending: Any? = null
    var resumed = false
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val u = o as YieldScope
        // Each invocation gets its own collector from create, so the resumed flag and pending item
        // never leak between separate runs.
        return (create(o1 as Continuation<Any?>, u) as SupplierCollector).runStep(Unit)
    }

    override fun create(de: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val collector = SupplierCollector(supplier, de)
        collector.scope = value
        return collector
    }

    // Yields one supplied item per resumption and finishes once the supplier returns null
    override fun runStep(o: Any?): Any? {
        val wasResumed = resumed
        val u: YieldScope
        if (wasResumed) {
            if (!wasResumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previous = pending
            u = scope as YieldScope
            ResultChecks.throwOnFailure(o)
            if (previous == null) {
                return Unit
            }
        } else {
            ResultChecks.throwOnFailure(o)
            u = scope as YieldScope
        }
        val item = supplier.get()
        if (item != null) {
            scope = u
            pending = item
            // Setting resumed sends the next runStep call into the resumption branch, which
            // rechecks the result and polls the supplier again.
            resumed = true
            u.yieldItem(this, item)
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}

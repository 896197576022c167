// Stand-ins for Compose UI pointer input under the names StateCollector uses: PointerEventPass
// (EventPass), PointerEvent (InputEvent, the pressed flags of its pointers), AwaitPointerEventScope
// (AwaitEventScope) and the check that every pointer of an event is up (StateMatcher). The
// stand-in runtime sends no pointer events.
package unnamed

import kotlin.coroutines.Continuation

/** PointerEventPass. */
enum class EventPass { Initial, Main, Final }

/** PointerEvent: one pressed flag per pointer. */
class InputEvent(@JvmField val pressed: List<Boolean>)

/** AwaitPointerEventScope.awaitPointerEvent(pass): the next event, or COROUTINE_SUSPENDED. */
interface AwaitEventScope {
    fun awaitEvent(pass: EventPass, continuation: Continuation<*>): Any?
}

/** changedToUp over all pointers: true when no pointer of the event is still down. */
object StateMatcher {
    @JvmStatic
    fun matches(event: InputEvent): Boolean = event.pressed.none { it }
}

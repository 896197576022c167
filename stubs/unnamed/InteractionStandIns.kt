// Stand-ins for Compose foundation interactions under the names the decompiled collectors use:
// focus (EventAdded/EventRemoved), hover (LowEmphasisStart/End), press (HighEmphasisStart/End/Cancel),
// drag (CountStart/End/Cancel), and a flag event that a ripple node queues until it is attached.
package unnamed

class EventAdded : InteractionEvent
class EventRemoved(@JvmField val start: EventAdded) : InteractionEvent
class LowEmphasisStart : InteractionEvent
class LowEmphasisEnd(@JvmField val start: LowEmphasisStart) : InteractionEvent
class HighEmphasisStart(@JvmField val pressPosition: Long) : InteractionEvent
class HighEmphasisEnd(@JvmField val start: HighEmphasisStart) : InteractionEvent
class HighEmphasisCancel(@JvmField val start: HighEmphasisStart) : InteractionEvent
class CountStart : InteractionEvent
class CountEnd(@JvmField val start: CountStart) : InteractionEvent
class CountCancel(@JvmField val start: CountStart) : InteractionEvent
open class EventFlag : InteractionEvent


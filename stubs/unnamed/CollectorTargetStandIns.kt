// Stand-ins for the targets that TransformCombiner's collectors update: two holders of a flag state
// set from a selected index (IndexFlagState, DisplayState), the focus-observing node that is told
// when its focus flips (ActiveHolder) and the drag-observing node whose active flag invalidates it
// (DragActiveNode). Written for this program; they keep the values so callers can read them.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a flag state that kind 0 sets when index 1 is selected. */
class IndexFlagState {
    @JvmField
    val current: MutableStateFlow<Any?> = MutableStateFlow(false)
}

/** Holds a flag state that kind 0 sets when index 0 or 1 is selected. */
class DisplayState {
    @JvmField
    val active: MutableStateFlow<Any?> = MutableStateFlow(false)
}

/** A node told when the presence of an open focus interaction flips. */
abstract class ActiveHolder {
    @JvmField
    var active: Boolean = false

    abstract fun onActiveChanged()
}

/** A node that is active while any drag is open; invalidated on a change. */
open class DragActiveNode {
    @JvmField
    var isActive: Boolean = false
}

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A header's editable title, as ActionHandler kind 27 sets it. */
class HeaderHolder {
    @JvmField
    val titleState = MutableStateFlow("")
}

// Stand-in for kotlinx.coroutines' ReadonlyStateFlow, written for this program: what asStateFlow()
// hands out, a read-only view of a MutableStateFlow, so that only its owner writes the state.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

class ReadOnlyStateView(state: StateFlow<Any?>) : StateFlow<Any?> by state

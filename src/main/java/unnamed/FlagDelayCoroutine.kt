package unnamed

import kotlinx.coroutines.delay

suspend fun flagDelay(target: MutableStateHolder, state: MutableStateHolder, flag: Boolean, delayed: Boolean) {
    state.value = flag
    // The state flag is set at once. A delayed call raises target only after 50 ms, and an
    // immediate call clears it.
    if (!delayed) {
        target.value = false
    } else {
        delay(50L)
        target.value = true
    }
}

suspend fun flagDelayScoped(
    context: ToggleController,
    block: ToggleCallback,
    flag: Boolean,
    delayed: Boolean
): Any? {
    // The controller runs a task bound to the same arguments and its result is passed through
    return context.runToggle(flag, ToggleTask(null, block, context, delayed, flag))
}

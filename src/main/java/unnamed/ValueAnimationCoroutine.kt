/*
 * Moves an animator straight to a target value and tags the spring with a marker chosen by
 * comparing the target to the current and pending values.
 */
package unnamed

suspend fun runServiceTask(service: Animator, arg: Any, holder: Spring) {
    CommonUtils.runWithContext(ServiceTaskCoroutine(service, arg, holder, null))
}

suspend fun animateToValue(animator: Animator, target: Any, spring: Spring) {
    animator.stop()
    val pendingValue = animator.secondState

    animator.startTime = Long.MIN_VALUE
    animator.setProgress(0f)

    val animationType: Float
    // The marker is -4 when the target equals the current value, -5 when it equals the pending
    // value, and -3 otherwise.
    if (target == animator.currentState.value) {
        animationType = -4f
    } else if (target == pendingValue.value) {
        animationType = -5f
    } else {
        animationType = -3f
    }

    spring.setTarget(target)
    spring.setDuration(0L)
    pendingValue.value = target
    animator.setProgress(0f)
    animator.applyValue(target)
    spring.setFraction(animationType)

    // Only a new target waits for the animator to finish before the spring finishes.
    if (animationType == -3f) {
        animator.awaitFinish()
    }

    spring.finish()
}

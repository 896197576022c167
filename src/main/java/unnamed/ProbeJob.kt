/*
 * Mode zero runs the primary action, and any other mode runs the secondary.
 */
package unnamed

suspend fun probeJob(owner: xe5, mode: Byte) {
    if (mode.toInt() == 0) owner.composeView.primaryAction.execute() else owner.composeView.secondaryAction.perform()
}

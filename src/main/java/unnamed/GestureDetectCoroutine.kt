/*
 * Two pointer steps built as suspend PointerScope lambdas: one maps a timed drag wait to Drag, Up
 * or Cancel, the other skips presses until one lands 40 ms after the down event.
 */
package unnamed

/**
 * 在超时内等待拖动；未拖动时根据首个指针是否已抬起返回 Up 或 Cancel。
 */
fun dragOrReleaseDetector(timeoutMs: Long, dragOffset: SliderInput): suspend PointerScope.() -> PointerOutcome = {
    val change = awaitWithTimeout(timeoutMs, PointerTimeoutBlock(dragOffset, 0)) as PointerChange?
    // 去掉符号位后与两个 NaN 分量的位模式比较，即偏移已指定
    if (change != null && (dragOffset.value and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        PointerOutcome.Drag
    } else {
        val first = handler.currentEvent.changes.first()
        if (isReleased(first)) {
            first.consume()
            PointerOutcome.Up
        } else {
            PointerOutcome.Cancel
        }
    }
}

/**
 * 等待一个距按下时刻至少 40ms 之后的指针事件。
 */
fun pressAfterDelay(down: PointerChange): suspend PointerScope.() -> PointerChange = {
    val downTime = down.uptimeMillis
    config()
    val minUptime = downTime + 40L
    var change: PointerChange
    do {
        // Presses before the cutoff are discarded; e.g. a down at 1000 ms skips any press stamped
        // before 1040.
        change = awaitPress()
    } while (change.uptimeMillis < minUptime)
    change
}

/*
 * Shared default policy objects plus two helpers: one wraps session settings in a SessionModifier,
 * the other reads a position.
 */
package unnamed

val defaultOptions: Options = Options()
val defaultRetry: RetryPolicy = RetryPolicy(2)
val defaultBackoff: BackoffPolicy = BackoffPolicy(1)

fun newSession(
    config: SessionConfig,
    orientation: Orientation?,
    initialState: Boolean,
    scrollable: Boolean,
    retryable: Retryable?,
): Modifier {
    return SessionModifier(config, orientation, initialState, scrollable, retryable)
}

suspend fun readPosition(source: PositionSource, index: Long): ProgressValue {
    // The holder goes to PositionReader, and its value is read only after runExclusive returns.
    val result = MutableFloat()
    source.runExclusive(
        Priority.Default,
        PositionReader(source, index, result, null)
    )
    return ProgressValue(source.toPosition(result.value))
}

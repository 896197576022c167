package unnamed

/** What ActionHandler kind 11 hands a failure to (a bound `handle(Throwable)`); no holder of it is in the code. */
fun interface ErrorHandler {
    fun handle(error: Throwable)
}

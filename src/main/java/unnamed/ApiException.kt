package unnamed

/** A chat-completions request that got a non-2xx answer. */
class ApiException(message: String) : RuntimeException(message)

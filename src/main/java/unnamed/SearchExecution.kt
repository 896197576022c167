package unnamed

/** Outcome of one web search. */
sealed class SearchExecution {
    /** Every source failed. */
    data class Failure(val message: String) : SearchExecution()

    /** A ready answer text (Exa). */
    data class SearchAnswer(val text: String) : SearchExecution()

    /** Result links (DuckDuckGo). */
    data class SearchHits(val hits: List<SearchHit>) : SearchExecution()

    /** The search ran but found nothing. */
    object EmptySearch : SearchExecution()

    /** One web result. */
    data class SearchHit(val title: String, val url: String, val snippet: String)
}

package unnamed

/** The repository the search service binding resolves first. */
class SearchRepository

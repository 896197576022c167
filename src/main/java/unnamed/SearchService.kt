package unnamed

/** The service each web-search task runs its source with. */
class SearchService

package unnamed

// Kept apart from BackgroundTaskNames.kt so that the other names there do not wait for
// TransformCombiner.

/** Kind 12's collector: the cover refresh of TransformCombiner (its controller, scope, repository form). */
typealias FlowCollectorBlock = TransformCombiner

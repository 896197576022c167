package unnamed

/** produceState's scope, under the names the library detail loaders (ListLoader, ResultStoreCoroutine) give the state they write. */
typealias MutableStateHolder2 = StateProducerScope
typealias StateSink = StateProducerScope

package unnamed

/** The array's elements as a fixed-size list backed by the array. */
fun <T> asListOrEmpty(array: Array<out T>): List<T> = array.asList()
